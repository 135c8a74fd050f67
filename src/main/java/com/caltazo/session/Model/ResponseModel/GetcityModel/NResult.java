/*
 * Holds the city list result: allcity, a list of Allcity provinces each with City entries, plus
 * selcityname, cityid, selcityarr and count.
 */
package com.caltazo.session.Model.ResponseModel.GetcityModel;

import java.util.List;

public class NResult {
	private String selcityname;
	/**
	 * A String here while City.iCityID is an int, so comparing them needs a conversion.
	 */
	private String cityid;
	private List<String> selcityarr;
	/**
	 * Stored as given and not computed from allcity or selcityarr, so it can differ from their
	 * sizes.
	 */
	private int count;
	private List<Allcity> allcity;

	public void setSelcityname(String selcityname) {
		this.selcityname = selcityname;
	}
	public String getSelcityname() {
		return selcityname;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getCityid() {
		return cityid;
	}

	public void setSelcityarr(List<String> selcityarr) {
		this.selcityarr = selcityarr;
	}
	public List<String> getSelcityarr() {
		return selcityarr;
	}

	public void setCount(int count) {
		this.count = count;
	}
	public int getCount() {
		return count;
	}

	public void setAllcity(List<Allcity> allcity) {
		this.allcity = allcity;
	}
	public List<Allcity> getAllcity() {
		return allcity;
	}

}
