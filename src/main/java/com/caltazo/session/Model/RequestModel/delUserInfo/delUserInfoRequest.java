/*
 * Holds a delUserInfoParam next to the BaseRequestModel fields. The param starts null and is
 * replaced on each setParam call.
 */
package com.caltazo.session.Model.RequestModel.delUserInfo;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class delUserInfoRequest extends BaseRequestModel{
    private delUserInfoParam param;

    public delUserInfoParam getParam() {
        return param;
    }

    public void setParam(delUserInfoParam param) {
        this.param = param;
    }
}
