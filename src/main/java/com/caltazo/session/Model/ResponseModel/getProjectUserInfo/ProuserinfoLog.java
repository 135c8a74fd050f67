/*
 * Same shape as the budget log block in getProjectManageUserInfo, but its rows are typed as this
 * package's Data, so the two classes are not interchangeable.
 */
package com.caltazo.session.Model.ResponseModel.getProjectUserInfo;

import java.util.List;

/**
 * One date block of the budget log; list holds this package's Data rows and is null when
 * absent.
 */
public class ProuserinfoLog {
    private String date;
    private List<Data> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }
}
