/*
 * One-field wrapper around the period blocks; getList returns the stored reference, so edits to
 * that list change this object.
 */
package com.caltazo.session.Model.ResponseModel.getUserData;

import java.util.List;

/**
 * Payload of getUserData when a type is sent. list is null when the server leaves it out.
 */
public class NResult {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }
}
