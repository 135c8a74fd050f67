/*
 * Request model for getUserBindWx that pairs the inherited base fields with a
 * getUserBindWxRequestParam, which is null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.getUserBindWx;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getUserBindWxRequest extends BaseRequestModel {

    private getUserBindWxRequestParam param;

    public getUserBindWxRequestParam getParam() {
        return param;
    }

    public void setParam(getUserBindWxRequestParam param) {
        this.param = param;
    }

}
