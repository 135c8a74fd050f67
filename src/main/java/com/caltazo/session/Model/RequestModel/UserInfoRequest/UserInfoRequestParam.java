/*
 * Carries one long iUserID, which reads 0 until setiUserID assigns a value.
 */
package com.caltazo.session.Model.RequestModel.UserInfoRequest;

public class UserInfoRequestParam {
    private long iUserID;
    public long getiUserID() {
        return iUserID;
    }

    public void setiUserID(long iUserID) {
        this.iUserID = iUserID;
    }

}
