/*
 * Same envelope shape as the other response models: an int error code, a description, a key and an
 * NResult from this package, each with a plain accessor.
 */
package com.caltazo.session.Model.ResponseModel.SetCancellation;

public class SetCancellationModel {
    private int nErrCode;
    private String nDescription;
    private NResult nResult;
    private String key;

    /**
     * These accessors use a lowercase n, unlike setNErrCode. Under JavaBeans naming they expose a
     * property called nDescription, while the other models expose NDescription.
     */
    public String getnDescription() {
        return nDescription;
    }

    public void setnDescription(String nDescription) {
        this.nDescription = nDescription;
    }

    public void setNErrCode(int nErrCode) {
        this.nErrCode = nErrCode;
    }

    public int getNErrCode() {
        return nErrCode;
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
