/*
 * Holds only nErrCode, without the nDescription kept by BaseResponseModel; it reads 0 until it is
 * set.
 */
package com.caltazo.session.Model.ResponseModel;

public class NErrCodeModel {
    private int nErrCode;

    public int getnErrCode() {
        return nErrCode;
    }

    public void setnErrCode(int nErrCode) {
        this.nErrCode = nErrCode;
    }
}
