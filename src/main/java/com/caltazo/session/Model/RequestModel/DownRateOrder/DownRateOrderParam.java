/*
 * Parameters for exporting one lock record: two int ids and two date strings. The ints read 0 and
 * the strings null until set, and no setter checks the date format.
 */
package com.caltazo.session.Model.RequestModel.DownRateOrder;

/**
 * createdate is the operation date of the lock record to export; playdate, when set, keeps only
 * its items of that play date.
 */
public class DownRateOrderParam {
    /**
     * projectid and user_id are plain ints, so an unset one cannot be told apart from a real 0.
     */
    private int projectid;
    private int user_id;
    private String createdate;
    private String playdate;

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

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getPlaydate() {
        return playdate;
    }

    public void setPlaydate(String playdate) {
        this.playdate = playdate;
    }
}
