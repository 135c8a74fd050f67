/*
 * Sends the lock dates chosen for a project, together with the project and user ids.
 */
package com.caltazo.session.Model.RequestModel.setProjectConfig;

import java.util.List;

/**
 * date holds the chosen lock dates. The list is kept by reference, not copied.
 */
public class setProjectConfigParam {
    private int projectid;
    private int user_id;
    /**
     * The caller's list is held directly, so adding or removing dates in it after setDate changes
     * what this object sends. A null list stays null.
     */
    private List<String> date;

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

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }
}
