/*
 * Request model for getProjectUserInfo that pairs the inherited base fields with a
 * getProjectUserInfoParam, which is null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.getProjectUserInfo;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getProjectUserInfoRequest extends BaseRequestModel {

    private getProjectUserInfoParam param;

    public getProjectUserInfoParam getParam() {
        return param;
    }

    public void setParam(getProjectUserInfoParam param) {
        this.param = param;
    }
}
