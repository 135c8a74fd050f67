/*
 * Parameter bean holding an int projectid, a dPlayTime string and a long user_id. Each accessor
 * pair reads or writes its field directly, without validation.
 */
package com.caltazo.session.Model.RequestModel.SzLHomeIndex;

public class SzLHomeIndexParam {
    private int projectid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getdPlayTime() {
        return dPlayTime;
    }

    public void setdPlayTime(String dPlayTime) {
        this.dPlayTime = dPlayTime;
    }

    /**
     * Unset, this reads null while projectid and user_id default to 0.
     */
    private String dPlayTime;
    private long user_id;

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }


}
