/*
 * Request model for setNewPassword that pairs the inherited base fields with a
 * setNewPasswordParam; param stays null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.setNewPassword;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class setNewPasswordRequest extends BaseRequestModel {
    private setNewPasswordParam param;

    public setNewPasswordParam getParam() {
        return param;
    }

    public void setParam(setNewPasswordParam param) {
        this.param = param;
    }

}
