/*
 * Carries one NResult from this package alongside an int code, a String description and a String
 * key. Values go in and out unchanged through each accessor pair; references stay null and the
 * code 0 until set.
 */
package com.caltazo.session.Model.ResponseModel.getLockDataModel;

public class getLockDataModel {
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
