package com.caltazo.session.Model.RequestModel.SetCancellationRequest;

/**
 * iUserID defaults to 0, sPhone and vrCode (the SMS code the user typed, checked by the server) to
 * null when their setters are never called.
 */
public class SetCancellationRequestParam {

    private long iUserID;
    private String sPhone;
    private String vrCode;
    public long getiUserID() {
        return iUserID;
    }

    public void setiUserID(long iUserID) {
        this.iUserID = iUserID;
    }

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getVrCode() {
        return vrCode;
    }

    public void setVrCode(String vrCode) {
        this.vrCode = vrCode;
    }
}
