/*
 * Groups budget log rows under one date string; the date is kept as text with no parsing, and the
 * list reference is stored and returned as is.
 */
package com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo;

import java.util.List;

/**
 * One date block of the budget log; list holds ProuserinfoLogItem rows and is null when
 * absent.
 */
public class ProuserinfoLog {
    private String date;
    private List<ProuserinfoLogItem> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ProuserinfoLogItem> getList() {
        return list;
    }

    public void setList(List<ProuserinfoLogItem> list) {
        this.list = list;
    }
}
