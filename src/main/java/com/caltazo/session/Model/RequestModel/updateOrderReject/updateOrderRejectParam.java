/*
 * Pairs the order's lockid with a reject reason. lockid reads 0 and remarks null until set, and no
 * length or empty check is made.
 */
package com.caltazo.session.Model.RequestModel.updateOrderReject;

/**
 * remarks is the reject reason as typed.
 */
public class updateOrderRejectParam {
    private int lockid;
    private String remarks;

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
