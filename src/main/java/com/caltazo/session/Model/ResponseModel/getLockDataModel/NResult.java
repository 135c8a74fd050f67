/*
 * Holds one record of eighteen fields: five ints, twelve Strings and a list of DateList entries
 * from the same package. Every field has a plain getter and setter with no checks, so the record
 * carries whatever values are set and ties no field to another. Int fields start at 0 and the rest
 * at null until set.
 */
package com.caltazo.session.Model.ResponseModel.getLockDataModel;

import java.util.List;

public class NResult {
    /**
     * Prices are kept as Strings, so totalprice is not computed from wcprice here and any
     * arithmetic needs parsing first, with null and non-numeric text handled by the caller.
     */
    private String wcprice;
    private int lockid;
    private int locktype;
    private String totalprice;
    /**
     * Unlike the boolean flag in DateList, this value is a String, so any test on it is a text
     * comparison.
     */
    private String isManual;
    private String address;
    /**
     * The setter stores the caller's list reference and the getter returns that same list, so
     * edits through either side change this record's entries; it is null until set, not empty.
     */
    private List<DateList> dateList;
    private String date;
    private String remarks;
    private int uid;
    private String createtime;
    private String city;
    private String sCinemaName;
    private String status;
    private String download;
    private int projectid;
    private String specialCode;

    /**
     * An int starting at 0, while each DateList entry keeps its own boolean flag; this class never
     * derives one from the other, so callers must keep them in step.
     */
    private int updateStatus; //是否更新过

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }
    public int getLockid() {
        return lockid;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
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

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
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

    public void setUid(int uid) {
        this.uid = uid;
    }
    public int getUid() {
        return uid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public String getRemarks() {
        return remarks;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }
    public int getProjectid() {
        return projectid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }

    public void setDownload(String download) {
        this.download = download;
    }
    public String getDownload() {
        return download;
    }

    public void setLocktype(int locktype) {
        this.locktype = locktype;
    }
    public int getLocktype() {
        return locktype;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }

    public void setWcprice(String wcprice) {
        this.wcprice = wcprice;
    }
    public String getWcprice() {
        return wcprice;
    }

    public void setIsManual(String isManual) {
        this.isManual = isManual;
    }
    public String getIsManual() {
        return isManual;
    }

    public void setDateList(List<DateList> dateList) {
        this.dateList = dateList;
    }
    public List<DateList> getDateList() {
        return dateList;
    }

}
