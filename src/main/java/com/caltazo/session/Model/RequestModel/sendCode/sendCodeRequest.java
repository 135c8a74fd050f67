/*
 * Request model for sendCode that adds a sendCodePram to the inherited base fields; param is null
 * until set.
 */
package com.caltazo.session.Model.RequestModel.sendCode;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class sendCodeRequest extends BaseRequestModel {

    private sendCodePram param;

    public sendCodePram getParam() {
        return param;
    }

    public void setParam(sendCodePram param) {
        this.param = param;
    }

}
