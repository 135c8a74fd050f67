/*
 * Top-level project-management response: an int error code, a description, a key string and the
 * NResult carrying project, order, log and user data. Values are only stored; nErrCode reads 0
 * when never set.
 */
package com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo;

public class getProjectManageUserInfo {

	private int nErrCode;
	private String nDescription;
	private NResult nResult;
	private String key;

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
}
