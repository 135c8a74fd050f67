/*
 * Response wrapper for user data: an int error code, a description, a nested NResult payload and a
 * key. Each has a plain setter and getter named with a capital N, such as getNErrCode.
 */
package com.caltazo.session.Model.ResponseModel.getUserData;

public class getUserDataModel {
    public void setNErrCode(int nErrCode){
        this.nErrCode = nErrCode;
    }
    public int getNErrCode(){
        return nErrCode;
    }

    public void setNDescription(String nDescription){
        this.nDescription = nDescription;
    }
    public String getNDescription(){
        return nDescription;
    }

    public void setNResult(NResult nResult){
        this.nResult = nResult;
    }
    public NResult getNResult(){
        return nResult;
    }

    public void setKey(String key){
        this.key = key;
    }
    public String getKey(){
        return key;
    }


    /**
     * Until their setters are called, nErrCode reads 0 and the three object fields read null.
     */
    private int nErrCode;
    private String nDescription;
    private NResult nResult;
    private String key;
}
