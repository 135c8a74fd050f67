/*
 * Pairs the common request envelope, inherited from BaseRequestModel, with the login parameters so
 * both travel in one object.
 */
package com.caltazo.session.Model.RequestModel.login;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

/**
 * Holds one LoginRequestParam. param is null until setParam is called.
 */
public class LoginRequestModel extends BaseRequestModel {
    private LoginRequestParam param;

    public LoginRequestParam getParam() {
        return param;
    }

    public void setParam(LoginRequestParam param) {
        this.param = param;
    }
}
