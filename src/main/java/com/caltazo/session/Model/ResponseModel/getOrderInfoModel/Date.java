/*
 * Holds one session slot as two time strings and two flags, with no parsing or ordering check, so
 * nothing here ensures start_time comes before end_time.
 */
package com.caltazo.session.Model.ResponseModel.getOrderInfoModel;

/**
 * One session time of an order (timeDataArr). Not java.util.Date. A row added on the screen
 * starts with both times null until they are picked; canEdit and showDelete read false when the
 * server leaves them out.
 */
public class Date {
    /**
     * The times stay raw strings; any comparison or parsing has to happen in the code that reads
     * them.
     */
    private String start_time;
    private String end_time;
    private boolean canEdit;
    private boolean showDelete;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
