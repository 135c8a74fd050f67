/*
 * Carries one response as an integer error code, a description, a key string, and a result whose
 * only content is the boolean flag in this package's NResult.
 */
package com.caltazo.session.Model.ResponseModel.getManageStatusModel;

public class getManageStatusModel {

    private int nErrCode;
    private String nDescription;
    /**
     * Stays null until set, so callers check it before reading the flag.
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
