/*
 * Request parameters for a password change: the user id plus the old and new passwords as Strings.
 */
package com.caltazo.session.Model.RequestModel.setNewPassword;

/**
 * Old and new password are sent as typed.
 */
public class setNewPasswordParam {
    private int user_id;
    private String passOld;
    /**
     * Nothing here links the two passwords, so equal or empty values are stored as given.
     */
    private String passNew;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPassOld() {
        return passOld;
    }

    public void setPassOld(String passOld) {
        this.passOld = passOld;
    }

    public String getPassNew() {
        return passNew;
    }

    public void setPassNew(String passNew) {
        this.passNew = passNew;
    }
}
