/*
 * Holds a response with an int error code, a description and a result object of type NResult, each
 * with a getter and setter. Unlike the other response wrappers here, it carries no key field.
 */
package com.caltazo.session.Model.ResponseModel.getUserBindWxModel;

public class getUserBindWxModel {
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

    public NResult getnResult() {
        return nResult;
    }

    public void setnResult(NResult nResult) {
        this.nResult = nResult;
    }

    private NResult nResult;
}
