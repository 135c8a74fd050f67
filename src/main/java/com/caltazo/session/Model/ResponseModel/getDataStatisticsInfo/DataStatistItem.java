/*
 * Pairs one date string with its DataStatist figures. Both are references that read null until
 * filled, and nothing here checks the date format.
 */
package com.caltazo.session.Model.ResponseModel.getDataStatisticsInfo;

/**
 * One date of getDataStatisticsInfo with its figures. data is null when the server leaves it
 * out.
 */
public class DataStatistItem {
    private String date;
    private DataStatist data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public DataStatist getData() {
        return data;
    }

    public void setData(DataStatist data) {
        this.data = data;
    }
}
