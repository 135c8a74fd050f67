/*
 * Single-field parameter for the city list request; it carries only the project id as an int.
 */
package com.caltazo.session.Model.RequestModel.Getcity;

/**
 * projectid reads 0 until set.
 */
public class GetcityParam {
    private int projectid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }
}
