/*
 * Holds the payload of a project expenditure log response: the cumulative spending summary and a
 * list of log entries, exposed through plain getters and setters.
 */
package com.caltazo.session.Model.ResponseModel.getlockExpenditureLog;

import java.util.List;

/**
 * 项目支出日志
 * nResult
 */
public class NResult {

    // 当前累计支出
    private ProjectData projectData;

    /**
     * The field name is capitalised, so the setter's lower-case parameter needs no this qualifier
     * to assign it.
     */
    private List<Log> ExpenditureLog;

    public void setProjectData(ProjectData projectData) {
        this.projectData = projectData;
    }

    public ProjectData getProjectData() {
        return projectData;
    }

    public List<Log> getExpenditureLog() {
        return ExpenditureLog;
    }

    public void setExpenditureLog(List<Log> expenditureLog) {
        ExpenditureLog = expenditureLog;
    }
}
