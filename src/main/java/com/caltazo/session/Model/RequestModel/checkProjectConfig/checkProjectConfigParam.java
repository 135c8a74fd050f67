/*
 * Wraps one int projectid, which stays 0 until setProjectid is called.
 */
package com.caltazo.session.Model.RequestModel.checkProjectConfig;

public class checkProjectConfigParam {
    private int projectid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

}
