package com.caltazo.session.Model.RequestModel.SetCancellationRequest;

/**
 * iUserID defaults to 0 and sPhone to null when their setters are never called.
 */
public class SetCancellationRequestParam {

    private long iUserID;
    private String sPhone;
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
}
