/*
 * Carries one response as an error code, a description, a key string, and the order detail held in
 * this package's NResult.
 */
package com.caltazo.session.Model.ResponseModel.getOrderInfoModel;

public class getOrderInfoModel {

    private int nErrCode;
    private String nDescription;
    /**
     * Null until set, so a response without a result is checked before reading order fields.
     */
    private NResult nResult;
    private String key;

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

    public void setNResult(NResult nResult) {
        this.nResult = nResult;
    }

    public NResult getNResult() {
        return nResult;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
