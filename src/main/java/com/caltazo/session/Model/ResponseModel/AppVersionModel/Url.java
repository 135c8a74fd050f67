/*
 * One field holding the Android download address as a String; it is null when the reply leaves it
 * out.
 */
package com.caltazo.session.Model.ResponseModel.AppVersionModel;

/**
 * Download address per platform; only android is read.
 */
public class Url {
    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
