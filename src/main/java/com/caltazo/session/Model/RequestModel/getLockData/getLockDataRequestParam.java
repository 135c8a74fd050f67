/*
 * Holds the single lockid argument; if setLockid is never called, getLockid returns 0, the int
 * default.
 */
package com.caltazo.session.Model.RequestModel.getLockData;

public class getLockDataRequestParam {

    private int lockid;

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }
}
