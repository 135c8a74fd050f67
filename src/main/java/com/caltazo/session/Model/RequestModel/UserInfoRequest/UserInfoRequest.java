/*
 * Request that carries a UserInfoRequestParam next to the inherited BaseRequestModel fields. The
 * param is held by reference and starts null.
 */
package com.caltazo.session.Model.RequestModel.UserInfoRequest;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class UserInfoRequest extends BaseRequestModel {
    private UserInfoRequestParam param;

    public UserInfoRequestParam getParam() {
        return param;
    }

    public void setParam(UserInfoRequestParam param) {
        this.param = param;
    }

}
