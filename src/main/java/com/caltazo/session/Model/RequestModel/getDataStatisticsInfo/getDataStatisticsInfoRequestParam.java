/*
 * Four int parameters for the statistics request: role, project, user and grouping type.
 */
package com.caltazo.session.Model.RequestModel.getDataStatisticsInfo;

/**
 * type 1 groups by operation date and 2 by session date. Unset ints are sent as 0.
 */
public class getDataStatisticsInfoRequestParam {
    /**
     * role_id is stored as given, and nothing checks it against user_id.
     */
    private int role_id;
    private int projectid;
    private int user_id;
    /**
     * Only 1 and 2 are described. Because ints default to 0, an unset type sends 0, which is
     * neither grouping.
     */
    private int type;

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
