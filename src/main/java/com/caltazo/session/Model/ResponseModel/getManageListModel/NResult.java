/*
 * Plain holder for one list: setList stores the reference it gets and getList returns that same
 * reference, not a copy.
 */
package com.caltazo.session.Model.ResponseModel.getManageListModel;

import java.util.List;

/**
 * Payload of getManageList. list is null when the server leaves it out.
 */
public class NResult {
    private List<Msg> list;

    public List<Msg> getList() {
        return list;
    }

    public void setList(List<Msg> list) {
        this.list = list;
    }
}
