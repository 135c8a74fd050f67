/*
 * Holds iProID, areaID, sProName and an ischoose flag, each stored and returned unchanged.
 */
package com.caltazo.session.Model.ResponseModel.GetcityModel;

public class Province {
	private int iProID;
	private int areaID;
	private String sProName;
	/**
	 * Defaults to false, and only setIschoose changes it.
	 */
	private boolean ischoose;

	public void setIProID(int iProID) {
		this.iProID = iProID;
	}
	public int getIProID() {
		return iProID;
	}

	public void setSProName(String sProName) {
		this.sProName = sProName;
	}
	public String getSProName() {
		return sProName;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}
	public int getAreaID() {
		return areaID;
	}

	public void setIschoose(boolean ischoose) {
		this.ischoose = ischoose;
	}
	public boolean getIschoose() {
		return ischoose;
	}

}
