/*
 * Request model for updateOrderReject that adds an updateOrderRejectParam to the inherited base
 * fields; param is null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.updateOrderReject;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class updateOrderRejectRequest extends BaseRequestModel {

    private updateOrderRejectParam param;

    public updateOrderRejectParam getParam() {
        return param;
    }

    public void setParam(updateOrderRejectParam param) {
        this.param = param;
    }

}
