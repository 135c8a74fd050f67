/*
 * Response wrapper whose nResult carries the list of UserDataModel rows, together with an int
 * error code, a description and a key. The accessors store and return each field unchanged.
 */
package com.caltazo.session.Model.ResponseModel.getUserDataModel;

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


    private int nErrCode;
    private String nDescription;
    /**
     * Null until setNResult is called, so the row list can only be reached after that.
     */
    private NResult nResult;
    private String key;
}
