/*
 * Holds two String lists, startTime and endTime, stored and returned by reference. The class does
 * not check that they have equal length or pair their entries by index.
 */
package com.caltazo.session.Model.ResponseModel.getLockTime;

import java.util.List;

public class NResult {
    private List<String> endTime;
    private List<String> startTime;
    public void setEndTime(List<String> endTime) {
        this.endTime = endTime;
    }
    public List<String> getEndTime() {
        return endTime;
    }

    public void setStartTime(List<String> startTime) {
        this.startTime = startTime;
    }
    public List<String> getStartTime() {
        return startTime;
    }

}
