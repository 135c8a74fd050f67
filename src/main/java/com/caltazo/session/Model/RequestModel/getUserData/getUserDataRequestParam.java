/*
 * Parameters for the user figures request: project and user ids as ints, plus an optional period
 * keyword.
 */
package com.caltazo.session.Model.RequestModel.getUserData;

/**
 * type is one of today, yesterday, threeday or all. It stays null, and so is left out of the JSON,
 * when only projectid is set.
 */
public class getUserDataRequestParam {
    private int projectid;
    private int user_id;
    /**
     * The keyword is not checked here, so a string outside the four listed is stored unchanged.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
