/*
 * Envelope for the SzLAct result: an int error code, description text, a key and the NResult with
 * its three item lists and ActData. The accessors are plain. nErrCode defaults to 0 and the other
 * fields to null until set, so getNResult must be null-checked before use.
 */
package com.caltazo.session.Model.ResponseModel.SzLAct;

public class SzLActModel {
    private int nErrCode;

    private String nDescription;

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
