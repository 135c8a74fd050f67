/*
 * Carries one response as an error code, a description, a key string, and a result object of this
 * package's NResult type.
 */
package com.caltazo.session.Model.ResponseModel.getOrderList;

public class getOrderListModel {

    /**
     * Reads 0 when never set.
     */
    private int nErrCode;
    private String nDescription;
    /**
     * Null until set, so callers check it before reading the result.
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
