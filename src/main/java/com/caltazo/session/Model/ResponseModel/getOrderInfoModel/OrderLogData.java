/*
 * Pairs a status name with its list of lines; the setter keeps the list reference it receives, so
 * a caller that later changes that list also changes this step.
 */
package com.caltazo.session.Model.ResponseModel.getOrderInfoModel;

import java.util.List;

/**
 * One step of the order track: its status name and the lines under it. data resolves to this
 * package's Data and is null when absent.
 */
public class OrderLogData {
    private String statusname;
    private List<Data> data;

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
