/*
 * Holds one city record nested in Allcity: the numbers iCityID and priviceID, the names sCityName,
 * sPingYin and sCityPY, plus sCoordinates, iHotCity, level, iEnOkStatus, creation values and an
 * ischoose flag. Every value is stored and returned unchanged, and none is derived from another.
 */
package com.caltazo.session.Model.ResponseModel.GetcityModel;

public class City {
	private String dCreateTime;
	/**
	 * Kept as given, and nothing here checks that it matches the iProID of the Allcity holding
	 * this City.
	 */
	private int priviceID;
	private String positionName;
	private String sPingYin;
	private String sCityPY;
	private int iHotCity;
	private int iCityID;
	private String sCreateUser;
	private int iEnOkStatus;
	private int level;
	private String sCityName;
	/**
	 * A single String, so any split into separate parts happens outside this class.
	 */
	private String sCoordinates;
	/**
	 * Defaults to false and is never set from the other fields; only setIschoose changes it.
	 */
	private boolean ischoose;

	public void setICityID(int iCityID) {
		this.iCityID = iCityID;
	}
	public int getICityID() {
		return iCityID;
	}

	public void setSCityName(String sCityName) {
		this.sCityName = sCityName;
	}
	public String getSCityName() {
		return sCityName;
	}

	public void setSCityPY(String sCityPY) {
		this.sCityPY = sCityPY;
	}
	public String getSCityPY() {
		return sCityPY;
	}

	public void setSCoordinates(String sCoordinates) {
		this.sCoordinates = sCoordinates;
	}
	public String getSCoordinates() {
		return sCoordinates;
	}

	public void setIHotCity(int iHotCity) {
		this.iHotCity = iHotCity;
	}
	public int getIHotCity() {
		return iHotCity;
	}

	public void setDCreateTime(String dCreateTime) {
		this.dCreateTime = dCreateTime;
	}
	public String getDCreateTime() {
		return dCreateTime;
	}

	public void setSCreateUser(String sCreateUser) {
		this.sCreateUser = sCreateUser;
	}
	public String getSCreateUser() {
		return sCreateUser;
	}

	public void setSPingYin(String sPingYin) {
		this.sPingYin = sPingYin;
	}
	public String getSPingYin() {
		return sPingYin;
	}

	public void setPriviceID(int priviceID) {
		this.priviceID = priviceID;
	}
	public int getPriviceID() {
		return priviceID;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	public String getPositionName() {
		return positionName;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	public int getLevel() {
		return level;
	}

	public void setIEnOkStatus(int iEnOkStatus) {
		this.iEnOkStatus = iEnOkStatus;
	}
	public int getIEnOkStatus() {
		return iEnOkStatus;
	}

	public void setIschoose(boolean ischoose) {
		this.ischoose = ischoose;
	}
	public boolean getIschoose() {
		return ischoose;
	}

}
