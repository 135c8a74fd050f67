/*
 * Pairs a numeric user id with a display name; the name has no default and stays null until set,
 * and neither setter checks its input.
 */
package com.caltazo.session.Model.ResponseModel.getProjectUserInfo;

/**
 * One responsible person under a region manager in UserDataInfo.personData. user_id reads 0
 * when never set.
 */
public class UserDataInfoItem {
    private int user_id;
    private String user_realname;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }
}
