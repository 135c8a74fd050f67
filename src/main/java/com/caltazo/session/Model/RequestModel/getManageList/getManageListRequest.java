/*
 * Request model for getManageList that adds one getManageListParam to the inherited base fields;
 * param remains null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.getManageList;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getManageListRequest extends BaseRequestModel {
    private getManageListParam param;

    public getManageListParam getParam() {
        return param;
    }

    public void setParam(getManageListParam param) {
        this.param = param;
    }
}
