/*
 * One row of the message list: text fields for display, an unread status, and the id of the order
 * that opening the message leads to.
 */
package com.caltazo.session.Model.ResponseModel.getManageListModel;

/**
 * One message row. status 1 is unread. id is kept as text and sent back to updateManageStatus;
 * lockid is passed on as an int extra to open the order. The accessors of dCreatetime are
 * getDCreatetime and setDCreatetime, so the JSON name stays dCreatetime.
 */
public class Msg {
    private String id;
    private String title;
    private String dCreatetime;
    private String content;
    /**
     * Reads 0 when the reply leaves it out, which is not the unread value 1.
     */
    private int status;
    /**
     * Reads 0 when the reply leaves it out, and that 0 is still what gets passed as the extra.
     */
    private int lockid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDCreatetime() {
        return dCreatetime;
    }

    public void setDCreatetime(String dCreatetime) {
        this.dCreatetime = dCreatetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }
}
