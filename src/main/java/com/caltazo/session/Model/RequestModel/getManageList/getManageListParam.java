/*
 * Two int ids, project and user, shared by three message requests. Both read 0 until set, and
 * nothing here checks them.
 */
package com.caltazo.session.Model.RequestModel.getManageList;

/**
 * Used for getManageList, getManageStatus and updateManageStatusAll alike.
 */
public class getManageListParam {
    private int projectid;
    private int user_id;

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
}
