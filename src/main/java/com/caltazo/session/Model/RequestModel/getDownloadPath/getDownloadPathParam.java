/*
 * Holds an int lockid and an int uid for a request, both 0 until set.
 */
package com.caltazo.session.Model.RequestModel.getDownloadPath;

public class getDownloadPathParam {
    private int lockid;
    /**
     * Public, so direct assignment and setUid write the same field.
     */
    public int uid;

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
