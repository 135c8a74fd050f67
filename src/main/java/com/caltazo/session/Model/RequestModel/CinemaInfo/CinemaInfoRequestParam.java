/*
 * Carries a single specialCode string, which stays null until setSpecialCode assigns it and is
 * returned unchanged.
 */
package com.caltazo.session.Model.RequestModel.CinemaInfo;

public class CinemaInfoRequestParam {
    private String specialCode;

    public String getSpecialCode() {
        return specialCode;
    }

    public void setSpecialCode(String specialCode) {
        this.specialCode = specialCode;
    }

}
