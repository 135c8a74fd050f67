/*
 * Top-level envelope of the expenditure log response: an error code, a description text, the
 * expenditure payload and a key string, each with a getter and setter.
 */
package com.caltazo.session.Model.ResponseModel.getlockExpenditureLog;

public class getlockExpenditureLogModel {

    private int nErrCode;

    private String nDescription;

    /**
     * This is the NResult of this package, the expenditure payload, not the login NResult that the
     * activity imports.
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
