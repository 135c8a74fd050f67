/*
 * Holds the list of UserDataModel rows in a response; getList returns the same list reference that
 * setList stored, not a copy.
 */
package com.caltazo.session.Model.ResponseModel.getUserDataModel;

import java.util.List;

public class NResult {
    private List<UserDataModel> list;
    public void setList(List<UserDataModel> list){
        this.list = list;
    }
    public List<UserDataModel> getList(){
        return list;
    }
}
