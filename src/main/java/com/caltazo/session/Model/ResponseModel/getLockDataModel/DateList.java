/*
 * Holds one entry with two int ids, begin, end and createtime as Strings, and a boolean flag.
 * Values pass through the accessors unchanged, so begin is never checked against end here.
 */
package com.caltazo.session.Model.ResponseModel.getLockDataModel;

public class DateList {
    private int id;
    private String begin;
    private String end;
    private int lockid;
    private String createtime;
    private boolean isUpdate; //是否刚刚更新过

    /**
     * Under JavaBeans boolean naming, isUpdate and setUpdate expose this flag as a property named
     * update; it stays false until setUpdate(true) is called.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }
    public String getBegin() {
        return begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }
    public String getEnd() {
        return end;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }
    public int getLockid() {
        return lockid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }
}
