/*
 * Response wrapper for all-account user info: an int error code, a description, an NResult holding
 * the list and totals, and a key. Each setter and getter stores and returns its field unchanged.
 */
package com.caltazo.session.Model.ResponseModel.getUserInfoAllAccount;

public class getUserInfoAllAccount {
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
    private NResult nResult;
    private String key;
}
