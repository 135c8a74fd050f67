/*
 * Holds two independent int arguments, loginUserID and lockid; each reads 0 if its setter is never
 * called, and neither setter checks the value it stores.
 */
package com.caltazo.session.Model.RequestModel.getOrderInfo;

public class getOrderInfoRequestParam {
    private int loginUserID;
    private int lockid;

    public int getLoginUserID() {
        return loginUserID;
    }

    public void setLoginUserID(int loginUserID) {
        this.loginUserID = loginUserID;
    }

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }
}
