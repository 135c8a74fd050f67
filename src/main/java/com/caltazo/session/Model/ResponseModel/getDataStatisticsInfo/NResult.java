/*
 * Holds one DataStatistItem list, stored and returned as the same reference, never copied.
 */
package com.caltazo.session.Model.ResponseModel.getDataStatisticsInfo;

import java.util.List;

public class NResult {
    private List<DataStatistItem> list;

    public void setList(List<DataStatistItem> list) {
        this.list = list;
    }

    public List<DataStatistItem> getList() {
        return list;
    }

}
