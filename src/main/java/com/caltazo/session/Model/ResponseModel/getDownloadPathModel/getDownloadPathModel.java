/*
 * Bundles one NResult from this package with an int code, a String description and a String key.
 * Accessors pass values through unchanged; before any setter runs, the references are null and the
 * code is 0.
 */
package com.caltazo.session.Model.ResponseModel.getDownloadPathModel;

public class getDownloadPathModel {
    private NResult nResult;
    private int nErrCode;
    private String nDescription;
    private String key;
    public void setNResult(NResult nResult) {
        this.nResult = nResult;
    }
    public NResult getNResult() {
        return nResult;
    }
    public void setNErrCode(int nErrCode) {
        this.nErrCode = nErrCode;
    }
    public int getNErrCode() {
        return nErrCode;
    }

    public void setNDescription(String nDescription) {
        this.nDescription = nDescription;
    }
    public String getNDescription() {
        return nDescription;
    }

    public void setKey(String key) {
        this.key = key;
    }
    public String getKey() {
        return key;
    }

}
