/*
 * Mutable holder for an int code and two Strings, result and key; each private field is read and
 * written only through its own getter and setter, with no checks.
 */
package com.caltazo.session.Model.ResponseModel.UserAliasModel;

public class GetAliasModel {
    private int nErrCode;
    private String nResult;
    private String key;

    public void setNErrCode(int nErrCode) {
        this.nErrCode = nErrCode;
    }
    public int getNErrCode() {
        return nErrCode;
    }

    public void setNResult(String nResult) {
        this.nResult = nResult;
    }
    public String getNResult() {
        return nResult;
    }

    public void setKey(String key) {
        this.key = key;
    }
    public String getKey() {
        return key;
    }

}
