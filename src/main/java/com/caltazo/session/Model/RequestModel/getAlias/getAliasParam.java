/*
 * Two int ids of the logged-in user for the alias request. Nothing here fills them, so callers set
 * both before sending.
 */
package com.caltazo.session.Model.RequestModel.getAlias;

/**
 * projectid and uid of the logged-in user; both read 0 until set.
 */
public class getAliasParam {
    private int projectid;
    private int uid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
