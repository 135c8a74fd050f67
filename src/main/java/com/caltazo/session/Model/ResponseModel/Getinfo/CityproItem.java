/*
 * One province and its cities for the city overlay, plus a local open flag that the screen flips
 * to show or hide the cities.
 */
package com.caltazo.session.Model.ResponseModel.Getinfo;

import java.util.List;

/**
 * One province with its city names in the city overlay. open is a screen flag that toggles the
 * city line; it reads false until set.
 */
public class CityproItem {
    private String province;
    /**
     * An absent list stays null, so code that iterates it must handle null. A list that is set is
     * stored by reference, not copied.
     */
    private List<String> cities;
    private boolean open;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
