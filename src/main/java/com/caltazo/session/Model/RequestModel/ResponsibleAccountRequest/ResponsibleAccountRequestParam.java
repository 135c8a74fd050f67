/*
 * Three int ids for the account summary request. Each reads 0 until set, and no setter checks its
 * value.
 */
package com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest;

/**
 * Account summary request. The accessors of pId are getpId/setpId, so the JSON name is pId.
 */
public class ResponsibleAccountRequestParam {
    /**
     * Unlike projectid and user_id, pId is camel case. A 0 in any of the three fields looks the
     * same as an unset one.
     */
    private int pId;
    private int projectid;
    private int user_id;

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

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
