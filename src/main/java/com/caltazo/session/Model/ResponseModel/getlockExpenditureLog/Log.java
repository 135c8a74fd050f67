/*
 * Groups expenditure lines under one date kept as plain text; the date is never parsed, so its
 * format is whatever was stored.
 */
package com.caltazo.session.Model.ResponseModel.getlockExpenditureLog;

import java.util.List;

/**
 * One date block of the expenditure log. list is null when the server leaves it out.
 */
public class Log {
    private String date;
    private List<LogItem> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<LogItem> getList() {
        return list;
    }

    public void setList(List<LogItem> list) {
        this.list = list;
    }
}
