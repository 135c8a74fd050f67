/*
 * Parameters for the two-step account cancellation: a user name, a step keyword, and a password
 * used only in the second step. All three start null.
 */
package com.caltazo.session.Model.RequestModel.delUserInfo;

/**
 * type is "look" to ask whether the account may be cancelled, or "del" to apply. user_password is
 * only set for "del"; null values are left out of the JSON.
 */
public class delUserInfoParam {
    private String user_name;
    /**
     * No setter checks type, so any value other than "look" or "del" is stored unchanged.
     */
    private String type;
    private String user_password;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }
}
