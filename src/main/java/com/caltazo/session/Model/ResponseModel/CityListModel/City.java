/*
 * One selectable city for a picker: getPickerViewText gives the picker sCityName, while iCityID
 * carries the number alongside.
 */
package com.caltazo.session.Model.ResponseModel.CityListModel;

import com.contrarywind.interfaces.IPickerViewData;

public class City implements IPickerViewData {

    private int iCityID;
    private String sCityName;//获取选中的item值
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

    @Override
    public String getPickerViewText() {
        return sCityName;
    }
}
