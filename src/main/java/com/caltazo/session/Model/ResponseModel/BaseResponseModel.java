/*
 * Response base that pairs an int nErrCode with a String nDescription; if neither is set, the code
 * reads 0 and the description reads null.
 */
package com.caltazo.session.Model.ResponseModel;

public class BaseResponseModel {
    private int nErrCode;
    private String nDescription;

    public int getnErrCode() {
        return nErrCode;
    }

    public void setnErrCode(int nErrCode) {
        this.nErrCode = nErrCode;
    }

    public String getnDescription() {
        return nDescription;
    }

    public void setnDescription(String nDescription) {
        this.nDescription = nDescription;
    }
}
