/*
 * Request model for userWxLoginRequest that pairs the inherited base fields with a
 * userWxLoginRequestParam; param stays null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.userWxLoginRequest;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class userWxLoginRequest extends BaseRequestModel {

    private userWxLoginRequestParam param;

    public userWxLoginRequestParam getParam() {
        return param;
    }

    public void setParam(userWxLoginRequestParam param) {
        this.param = param;
    }

}
