/*
 * Holds an int user ID, which reads 0 when unset, and a phone string, which reads null when unset,
 * through plain accessors.
 */
package com.caltazo.session.Model.ResponseModel.SetCancellation;

public class UserInfo {
    private int iUserID;

    private String sPhone;

    public void setIUserID(int iUserID) {
        this.iUserID = iUserID;
    }

    public int getIUserID() {
        return iUserID;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getSPhone() {
        return sPhone;
    }

}
