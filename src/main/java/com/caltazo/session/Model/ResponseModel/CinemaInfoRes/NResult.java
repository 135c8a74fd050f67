/*
 * Holds one record (sAddress, iCityID, sRegion, sCinemaName and sCityName) reached through
 * CinemaInfoRes.getNResult, with each value stored unchanged.
 */
package com.caltazo.session.Model.ResponseModel.CinemaInfoRes;

public class NResult {
	private String sAddress;
	/**
	 * Defaults to 0 and is kept apart from sCityName, and nothing here checks that the two match.
	 */
	private int iCityID;
	private String sRegion;
	private String sCinemaName;
	private String sCityName;
	public void setSAddress(String sAddress) {
		this.sAddress = sAddress;
	}
	public String getSAddress() {
		return sAddress;
	}

	public void setICityID(int iCityID) {
		this.iCityID = iCityID;
	}
	public int getICityID() {
		return iCityID;
	}

	public void setSRegion(String sRegion) {
		this.sRegion = sRegion;
	}
	public String getSRegion() {
		return sRegion;
	}

	public void setSCinemaName(String sCinemaName) {
		this.sCinemaName = sCinemaName;
	}
	public String getSCinemaName() {
		return sCinemaName;
	}

	public void setSCityName(String sCityName) {
		this.sCityName = sCityName;
	}
	public String getSCityName() {
		return sCityName;
	}

}
