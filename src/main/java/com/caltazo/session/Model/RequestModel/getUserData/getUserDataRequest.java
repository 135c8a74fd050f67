/*
 * Request model for getUserData that adds a getUserDataRequestParam to the inherited base fields;
 * getParam returns null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.getUserData;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getUserDataRequest extends BaseRequestModel {
    private getUserDataRequestParam param;

    public getUserDataRequestParam getParam() {
        return param;
    }

    public void setParam(getUserDataRequestParam param) {
        this.param = param;
    }
}
