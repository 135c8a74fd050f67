/*
 * Wraps the list of lock dates. Callers must tell a null list from an empty one, because the two
 * mean different things.
 */
package com.caltazo.session.Model.ResponseModel.getLockProjectDate;

import java.util.List;

/**
 * Payload of getLockProjectDate. An empty list means no lock date is set yet; list is null when
 * the server leaves it out.
 */
public class NResult {
    private List<DateItem> list;

    public List<DateItem> getList() {
        return list;
    }

    public void setList(List<DateItem> list) {
        this.list = list;
    }
}
