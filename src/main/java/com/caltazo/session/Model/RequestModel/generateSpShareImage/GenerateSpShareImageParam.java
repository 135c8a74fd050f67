/*
 * Parameter bean of three int fields (projectid, uid, lockid) and two strings (title, endTime).
 * Every accessor reads or writes its field directly, so the ints default to 0 and the strings to
 * null when unset.
 */
package com.caltazo.session.Model.RequestModel.generateSpShareImage;

public class GenerateSpShareImageParam {
    private int projectid;
    private int uid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private int lockid;
    private String title;
    /**
     * Kept as a plain string; no date format is checked here.
     */
    private String endTime;
}
