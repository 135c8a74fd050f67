/*
 * Request parameters for an Excel export: the project and user ids plus the two ints copied from a
 * SerchItem. All four read 0 until set.
 */
package com.caltazo.session.Model.RequestModel.Downloadexcel;

/**
 * id and type come from the chosen SerchItem.
 */
public class DownloadexcelParam {
    private int projectid;
    private int user_id;
    private int id;
    /**
     * This type is an int that matches SerchItem.getType, unlike the String type in
     * BaseRequestModel.
     */
    private int type;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
