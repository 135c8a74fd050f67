/*
 * Groups account rows under a title string; no field is checked or given a default, so title and
 * data both stay null until their setters run.
 */
package com.caltazo.session.Model.ResponseModel.getUserInfoAllAccount;

import java.util.List;

/**
 * Element of NResult.userAllData: a title and the accounts under it, as this package's Data.
 * No screen reads it yet; data is null when absent.
 */
public class UserAllData {
    private String title;
    private List<Data> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
