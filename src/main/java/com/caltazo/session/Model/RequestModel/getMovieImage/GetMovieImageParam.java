/*
 * Carries a single projectid for the movie image request; if it is never set, getProjectid returns
 * 0.
 */
package com.caltazo.session.Model.RequestModel.getMovieImage;

public class GetMovieImageParam {
    private int projectid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }
}
