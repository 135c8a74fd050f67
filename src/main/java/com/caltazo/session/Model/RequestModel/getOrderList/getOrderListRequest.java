/*
 * Request model for getOrderList that adds a getOrderListRequestParam to the inherited base
 * fields; param stays null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.getOrderList;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getOrderListRequest extends BaseRequestModel {
    private getOrderListRequestParam param;

    public getOrderListRequestParam getParam() {
        return param;
    }

    public void setParam(getOrderListRequestParam param) {
        this.param = param;
    }
}
