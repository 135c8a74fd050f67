/*
 * Request model for saveOrderInfo that adds a saveOrderInfoParam to the inherited base fields;
 * param is null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.saveOrderInfo;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class saveOrderInfoRequest extends BaseRequestModel {

    private saveOrderInfoParam param;

    public saveOrderInfoParam getParam() {
        return param;
    }

    public void setParam(saveOrderInfoParam param) {
        this.param = param;
    }
}
