/*
 * Wraps a response as nErrCode, key and an NResult whose CityList provinces carry the nested City
 * entries.
 */
package com.caltazo.session.Model.ResponseModel.CityListModel;

public class HandselCityModel {
	private int nErrCode;
	private NResult nResult;
	private String key;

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
