/*
 * Two strings for the login request, the account name and the password. Both are null until set.
 */
package com.caltazo.session.Model.RequestModel.login;

/**
 * Account and password for userLogin. Both are sent as typed; empty values are checked by the
 * caller, not here.
 */
public class LoginRequestParam {
    private String user_name;
    /**
     * The password is held here as plain text in memory. This class does not hash or mask it.
     */
    private String user_password;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }
}
