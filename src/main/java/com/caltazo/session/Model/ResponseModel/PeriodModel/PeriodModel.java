/*
 * One selectable time slot, built either from a ready label or from separate start and end times.
 * The screen reads time as the label and select as the checked state.
 */
package com.caltazo.session.Model.ResponseModel.PeriodModel;

/**
 * One time slot on the session time screen. A preset slot is made from its label, for example
 * "08:00-12:00"; a custom slot starts empty and gets its times through setData, which also builds
 * the same "start-end" label. time is what goes into searchtime. select reads false until set.
 */
public class PeriodModel {
    private String time;
    private String startTime;
    private String endTime;
    private boolean select;

    public PeriodModel() {
    }

    /**
     * This constructor sets only time, so startTime and endTime stay null. Only slots filled
     * through setData carry separate times.
     */
    public PeriodModel(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Stores both times and sets time to "start-end"; for example "09:00" and "11:30" give
     * "09:00-11:30".
     */
    public void setData(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // time is rebuilt on every setData call, so a later call replaces any label passed to the
        // constructor. Null inputs become the text "null"; for example, setData(null, "10:00")
        // gives "null-10:00".
        this.time = startTime + "-" + endTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
