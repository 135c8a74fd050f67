/*
 * Identifies one person by user id and project id, with a display name; both ids are primitives
 * and read 0 when never set, so 0 cannot be told apart from a missing id.
 */
package com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo;

/**
 * One selectable person in the picker; projectid and user_id are sent back to reload that
 * person's data.
 */
public class UserDataInfo {
    private int user_id;
    private int projectid;
    private String user_realname;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }
}
