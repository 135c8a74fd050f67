/*
 * Three int ids for the project user info request: project, user and, on some screens, a manager.
 */
package com.caltazo.session.Model.RequestModel.getProjectUserInfo;

/**
 * manageID is only set by the region manager screens; it reads 0 otherwise.
 */
public class getProjectUserInfoParam {
    private int projectid;
    private int user_id;
    /**
     * Because 0 is also the int default, a manageID of 0 cannot be told apart from one that was
     * never set.
     */
    private int manageID;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getManageID() {
        return manageID;
    }

    public void setManageID(int manageID) {
        this.manageID = manageID;
    }
}
