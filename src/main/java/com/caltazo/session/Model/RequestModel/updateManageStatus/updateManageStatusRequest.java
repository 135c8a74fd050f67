/*
 * Request model for updateManageStatus that pairs the inherited base fields with an
 * updateManageStatusParam, which stays null until setParam assigns it.
 */
package com.caltazo.session.Model.RequestModel.updateManageStatus;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class updateManageStatusRequest extends BaseRequestModel {
    private updateManageStatusParam param;

    public updateManageStatusParam getParam() {
        return param;
    }

    public void setParam(updateManageStatusParam param) {
        this.param = param;
    }
}
