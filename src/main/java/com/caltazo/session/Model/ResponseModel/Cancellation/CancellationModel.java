/*
 * Wraps a response as nDescription, nErrCode, key and a nested NResult from this package, with
 * each value stored and returned unchanged.
 */
package com.caltazo.session.Model.ResponseModel.Cancellation;

public class CancellationModel {
	private String nDescription;
	private int nErrCode;
	/**
	 * Null until setNResult runs, so callers check it before reading iUserID or eStatus.
	 */
	private NResult nResult;
	private String key;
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
