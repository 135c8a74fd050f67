/*
 * Holds one image URL string, null until setsImageUrl is called.
 */
package com.caltazo.session.Model.ResponseModel.getMovieImage;

public class NResult {

    private String sImageUrl;

    public String getsImageUrl() {
        return sImageUrl;
    }

    public void setsImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }
}
