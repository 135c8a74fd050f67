/*
 * Pairs one NResult from this package with an int code, a String description and a String key.
 * Each field passes unchanged through its setter and getter; the NResult is null and the code 0
 * until set.
 */
package com.caltazo.session.Model.ResponseModel.getDataStatisticsInfo;

public class getDataStatisticsInfoModel {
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
