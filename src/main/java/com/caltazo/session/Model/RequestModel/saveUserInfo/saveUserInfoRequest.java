/*
 * Request model for saveUserInfo that pairs the inherited base fields with a
 * saveUserInfoRequestParam, which stays null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.saveUserInfo;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class saveUserInfoRequest extends BaseRequestModel {
    private saveUserInfoRequestParam param;

    public saveUserInfoRequestParam getParam() {
        return param;
    }

    public void setParam(saveUserInfoRequestParam param) {
        this.param = param;
    }

}
