/*
 * Request model for getOrderInfo that wraps the inherited base fields plus a
 * getOrderInfoRequestParam, which is null until setParam assigns it.
 */
package com.caltazo.session.Model.RequestModel.getOrderInfo;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getOrderInfoRequest extends BaseRequestModel {

    private getOrderInfoRequestParam param;

    public getOrderInfoRequestParam getParam() {
        return param;
    }

    public void setParam(getOrderInfoRequestParam param) {
        this.param = param;
    }
}
