/*
 * Wraps the MangeUserData row list, storing and returning the same list reference.
 */
package com.caltazo.session.Model.ResponseModel.getManageUserData;

import java.util.List;

public
class NResult {

    private List<MangeUserData> list;

    public void setList(List<MangeUserData> list) {
        this.list = list;
    }

    public List<MangeUserData> getList() {
        return list;
    }

}
