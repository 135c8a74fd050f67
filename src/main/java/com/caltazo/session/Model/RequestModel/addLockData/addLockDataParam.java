/*
 * Collects every field of the lock order form for one submit: order ids and mode, cinema and
 * location text, price and date strings, and the list of session rows. The same class serves all
 * four fromType modes. All ints read 0 and all references null until set, so an unset locktype or
 * fromType reads 0, outside the documented values.
 */
package com.caltazo.session.Model.RequestModel.addLockData;

import java.util.List;

/**
 * lockid is -1 for a new order. locktype 1 is a single session and 2 several; fromType 1 new,
 * 2 edit, 3 append, 4 supplement. totalprice stays text as typed. The accessors of sCinemaName
 * are getsCinemaName and setsCinemaName. dateList is kept by reference.
 */
public class addLockDataParam {
    /**
     * Defaults to 0, not -1, so code that builds a new order has to set -1 itself.
     */
    private int lockid;
    private String city;
    private String sCinemaName;
    private String specialCode;
    /**
     * Because this is a String, a value such as "12.50" or "" passes through unparsed, and this
     * class makes no number check.
     */
    private String totalprice;
    private String date;
    /**
     * Not derived from dateList. A locktype of 1 with three rows in dateList is stored as given,
     * so callers keep the two in step.
     */
    private int locktype;
    private int uid;
    private int fromType;
    private int projectid;
    private String address;
    /**
     * Rows added to or edited in the caller's list after setDateList still show up here, because
     * the same list object is shared.
     */
    private List<addLockDataItem> dateList;

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getsCinemaName() {
        return sCinemaName;
    }

    public void setsCinemaName(String sCinemaName) {
        this.sCinemaName = sCinemaName;
    }

    public String getSpecialCode() {
        return specialCode;
    }

    public void setSpecialCode(String specialCode) {
        this.specialCode = specialCode;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLocktype() {
        return locktype;
    }

    public void setLocktype(int locktype) {
        this.locktype = locktype;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<addLockDataItem> getDateList() {
        return dateList;
    }

    /**
     * A null argument stores null; an empty list stores an order with no session rows.
     */
    public void setDateList(List<addLockDataItem> dateList) {
        this.dateList = dateList;
    }
}
