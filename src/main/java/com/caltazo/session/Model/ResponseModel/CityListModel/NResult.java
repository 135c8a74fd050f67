/*
 * Holds the CityList province list that HandselCityModel.getNResult returns.
 */
package com.caltazo.session.Model.ResponseModel.CityListModel;

import java.util.List;

public class NResult {
	private List<CityList> city;

	public void setCity(List<CityList> city) {
		this.city = city;
	}
	public List<CityList> getCity() {
		return city;
	}

}
