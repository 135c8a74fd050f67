/*
 * Holds one order entry of a list: integer ids and status, cinema, city and date strings, price
 * strings, remarks, an order date, a real name, a price-visibility flag, and lists of AddLog
 * entries and Button descriptions. user_realname and isShowPrice are declared after their
 * accessors, which Java allows because field order does not affect access from methods.
 */
package com.caltazo.session.Model.ResponseModel.getOrderList;

import java.util.List;

public class OrderData {

    /**
     * status, lockid, projectid and uid are ints that read 0 when unset.
     */
    private int status;

    private int lockid;
    private String sCinemaName;
    private String city;
    private String specialCode;
    /**
     * Price values are Strings, so callers parse them before any arithmetic.
     */
    private String totalprice;
    private String date;
    private int projectid;
    private String wcprice;
    private String remarks;
    private int uid;
    /**
     * orderDate is a separate string next to date, and nothing here relates the two.
     */
    private String orderDate;

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    private String user_realname;

    /**
     * isShowPrice and setShowPrice give the bean property the name showPrice, while the field
     * keeps the is prefix.
     */
    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    private boolean isShowPrice;

    /**
     * AddLog is a type of this package, since nothing imports it; both list setters keep the
     * caller's list reference.
     */
    private List<AddLog> orderLog;
    private List<Button> button;

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setLockid(int lockid) {
        this.lockid = lockid;
    }
    public int getLockid() {
        return lockid;
    }

    public void setSCinemaName(String sCinemaName) {
        this.sCinemaName = sCinemaName;
    }
    public String getSCinemaName() {
        return sCinemaName;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    public void setSpecialCode(String specialCode) {
        this.specialCode = specialCode;
    }
    public String getSpecialCode() {
        return specialCode;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }
    public String getTotalprice() {
        return totalprice;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }
    public int getProjectid() {
        return projectid;
    }

    public void setWcprice(String wcprice) {
        this.wcprice = wcprice;
    }
    public String getWcprice() {
        return wcprice;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public String getRemarks() {
        return remarks;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
    public int getUid() {
        return uid;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }
    public String getOrderDate() {
        return orderDate;
    }

    public List<AddLog> getOrderLog() {
        return orderLog;
    }
    public void setOrderLog(List<AddLog> orderLog) {
        this.orderLog = orderLog;
    }

    public List<Button> getButton() {
        return button;
    }
    public void setButton(List<Button> button) {
        this.button = button;
    }

}
