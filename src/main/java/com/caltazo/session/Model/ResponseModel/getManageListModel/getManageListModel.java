/*
 * Carries one response as four independent fields: an integer error code, a description, a result
 * object of this package's NResult type, and a key string.
 */
package com.caltazo.session.Model.ResponseModel.getManageListModel;

public class getManageListModel {

    /**
     * Reads 0 until set, because no constructor assigns it.
     */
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
