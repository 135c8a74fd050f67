/*
 * Two int parameters, project id and project type. Both are 0 until set and are stored without
 * range checks.
 */
package com.caltazo.session.Model.RequestModel.projecttypeRequest;

/**
 * Used for SelProPrice.
 */
public class projecttypeParam {
    private int projectid;
    /**
     * The meaning of each projecttype value is not defined in this class.
     */
    private int projecttype;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getProjecttype() {
        return projecttype;
    }

    public void setProjecttype(int projecttype) {
        this.projecttype = projecttype;
    }
}
