/*
 * Wraps a response as nDescription, nErrCode, key and a nested NResult whose sj list groups
 * LockItem records, each holding LockItemData rows.
 */
package com.caltazo.session.Model.ResponseModel.GetLockActList;

public class GetLockActListModel {
	private String nDescription;
	private int nErrCode;
	/**
	 * Null until setNResult runs.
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
