/*
 * Wraps a share-image response: an int error code, a description string, a nested NResult with the
 * payload and a key string, each exposed through a plain getter and setter pair.
 */
package com.caltazo.session.Model.ResponseModel.getSpShareImageModel;

public class getSpShareImageModel {
    private int nErrCode;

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

    private String nDescription;
    /**
     * Stays null until setnResult is called; getnResult then returns that same reference.
     */
    private NResult nResult;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String key;
}
