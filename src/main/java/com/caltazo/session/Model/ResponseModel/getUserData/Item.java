/*
 * Pairs a period title with the people under it; both setters store their argument unchanged, and
 * getData returns the list by reference, not a copy.
 */
package com.caltazo.session.Model.ResponseModel.getUserData;

import java.util.List;

/**
 * One period block of getUserData with a type: its title and the people under it. data
 * resolves to this package's Data and is null when absent.
 */
public class Item {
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
