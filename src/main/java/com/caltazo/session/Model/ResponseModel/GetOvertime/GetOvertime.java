/*
 * Holds nErrCode, nDescription and key with no nested result. The accessors are spelled getn and
 * setn rather than getN as in the other response wrappers.
 */
package com.caltazo.session.Model.ResponseModel.GetOvertime;

public class GetOvertime {
	private int nErrCode;
	private String nDescription;
	private String key;
	public int getnErrCode() {
		return nErrCode;
	}
	public void setnErrCode(int nErrCode) {
		this.nErrCode = nErrCode;
	}
	public String getnDescription() {
		return nDescription;
	}
	public void setnDescription(String nDescription) {
		this.nDescription = nDescription;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
}
