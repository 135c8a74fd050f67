/*
 * Carries only an error code and a description, with no result payload or key. nErrCode reads 0
 * and nDescription reads null until set.
 */
package com.caltazo.session.Model.ResponseModel.SetUerSetModel;

public class SetUerSetModel {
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
