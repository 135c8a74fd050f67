/*
 * One province entry with its cities: iProID, sProName and a City list, plus two booleans, isOpen
 * and ischoose. Both booleans default to false and are never derived from the other fields.
 */
package com.caltazo.session.Model.ResponseModel.GetcityModel;

import java.util.List;

public class Allcity {
	private int iProID;
	/**
	 * Only setOpen changes this flag, and nothing here ties it to ischoose or to the flags of the
	 * cities.
	 */
	private boolean isOpen;
	private String sProName;
	private List<City> city;
	private boolean ischoose;

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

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

	public void setIschoose(boolean ischoose) {
		this.ischoose = ischoose;
	}
	public boolean getIschoose() {
		return ischoose;
	}

	public void setCity(List<City> city) {
		this.city = city;
	}
	public List<City> getCity() {
		return city;
	}
}
