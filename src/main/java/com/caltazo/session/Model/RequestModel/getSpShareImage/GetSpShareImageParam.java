/*
 * Holds projectid, uid and lockid as plain ints for the share image request; any field left unset
 * reads as 0, and the setters accept any value.
 */
package com.caltazo.session.Model.RequestModel.getSpShareImage;

public class GetSpShareImageParam {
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

    /**
     * Declared after its accessors, but field order makes no difference in Java, so getLockid and
     * setLockid still read and write this field.
     */
    private int lockid;
}
