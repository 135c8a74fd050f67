/*
 * Holds the detail of one order: ids, cinema and city names, price strings, remarks, a status code
 * and name, lock fields, a list of order log entries, a list of Button descriptions, time data
 * both as one string and as a list, and a price-visibility flag. Every field is reached through a
 * plain getter and setter with no checks, and the list setters keep the caller's list reference.
 */
package com.caltazo.session.Model.ResponseModel.getOrderInfoModel;

import java.util.List;

public class NResult {

    /**
     * lockid, projectid, uid, status and locktype are ints that read 0 when unset, so an unset
     * value looks the same as an explicit zero.
     */
    private int lockid;
    private String sCinemaName;
    private String city;
    private String specialCode;
    /**
     * totalprice and wcprice are Strings, so any arithmetic on them needs parsing first.
     */
    private String totalprice;
    private String date;
    private int projectid;
    private String wcprice;
    private String remarks;
    private int uid;
    /**
     * Time data appears twice, as the timeData string and as the timeDataArr list, and nothing
     * here keeps the two in step.
     */
    private String timeData;
    private List<OrderLogData> orderLogData;
    private int status;
    private String statusName;
    private List<Button> button;
    private int locktype;
    /**
     * Date resolves to a type in this package, not java.util.Date, because only java.util.List is
     * imported.
     */
    private List<Date> timeDataArr;
    /**
     * isShowPrice and setShowPrice follow boolean bean naming, so the bean property is showPrice
     * even though the field is isShowPrice.
     */
    private boolean isShowPrice;

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public List<Date> getTimeDataArr() {
        return timeDataArr;
    }

    public void setTimeDataArr(List<Date> timeDataArr) {
        this.timeDataArr = timeDataArr;
    }

    public int getLocktype() {
        return locktype;
    }

    public void setLocktype(int locktype) {
        this.locktype = locktype;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Button> getButton() {
        return button;
    }

    public void setButton(List<Button> button) {
        this.button = button;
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

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    public String getTimeData() {
        return timeData;
    }

    public void setOrderLogData(List<OrderLogData> orderLogData) {
        this.orderLogData = orderLogData;
    }

    public List<OrderLogData> getOrderLogData() {
        return orderLogData;
    }
}
