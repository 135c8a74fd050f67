/*
 * Envelope that pairs an int error code, description text and a key with an NResult holding
 * SelProPriceItem entries. Nothing is validated, and nErrCode reads 0 when never set. getNResult
 * returns null until setNResult runs, so code reaching the item list must check both the NResult
 * and its list for null.
 */
package com.caltazo.session.Model.ResponseModel.SelProPriceModel;

public class SelProPriceModel {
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
