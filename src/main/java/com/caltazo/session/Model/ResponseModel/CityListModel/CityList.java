/*
 * One province entry for a picker with its cities. getPickerViewText returns sProName, and getCity
 * lists City entries whose own picker text is each city's name, forming a two-level selection.
 */
package com.caltazo.session.Model.ResponseModel.CityListModel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityList implements IPickerViewData {
    private int iProID;
    private String sProName;//获取选中的item值
    /**
     * Holds the list reference as given, and stays null until setCity runs.
     */
    private List<City> city;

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

    public void setCity(List<City> city) {
        this.city = city;
    }

    public List<City> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return sProName;
    }
}
