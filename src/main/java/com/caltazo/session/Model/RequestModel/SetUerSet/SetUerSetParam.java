/*
 * Serializable bean of a user id, a project id and a search time, plus a region choice made of a
 * flag and two integer lists. Each getter and setter reads or writes its field directly, with no
 * checks or copying.
 */
package com.caltazo.session.Model.RequestModel.SetUerSet;

import java.io.Serializable;
import java.util.List;

public class SetUerSetParam implements Serializable {
    private long uid;
    private int projectid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getSearchtime() {
        return searchtime;
    }

    public void setSearchtime(String searchtime) {
        this.searchtime = searchtime;
    }

    /**
     * Declared after some accessors that use it; field order in the class body does not change how
     * they resolve. Unset, it reads null while uid and projectid read 0.
     */
    private String searchtime;
    private boolean  allCountry;
    /**
     * Both lists are stored by reference and may be null. Serializing this object succeeds only if
     * the List given is itself serializable, as ArrayList is.
     */
    private List<Integer>  allProvince;
    private List<Integer> city;

    public boolean isAllCountry() {
        return allCountry;
    }

    public void setAllCountry(boolean allCountry) {
        this.allCountry = allCountry;
    }

    public List<Integer> getAllProvince() {
        return allProvince;
    }

    public void setAllProvince(List<Integer> allProvince) {
        this.allProvince = allProvince;
    }

    public List<Integer> getCity() {
        return city;
    }

    public void setCity(List<Integer> city) {
        this.city = city;
    }



}
