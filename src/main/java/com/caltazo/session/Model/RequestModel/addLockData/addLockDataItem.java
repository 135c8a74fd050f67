/*
 * One editable session row of the order form: a start time, an end time and two flags for editing
 * and removal. Both times begin as the placeholder text.
 */
package com.caltazo.session.Model.RequestModel.addLockData;

/**
 * One session time of an order. A new row starts with the "选择时段" placeholder in both times,
 * which the submit check treats as not chosen. update marks a row whose times may still be
 * picked, showDelete a row added on this screen that may be removed.
 */
public class addLockDataItem {
    /**
     * The placeholder is compared as text, so a row still holding this string counts as not
     * chosen.
     */
    private String start_time = "选择时段";
    private String end_time = "选择时段";
    /**
     * Both flags default to false, so a row created with new and no setter call can be neither
     * picked nor deleted.
     */
    private boolean update;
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

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
