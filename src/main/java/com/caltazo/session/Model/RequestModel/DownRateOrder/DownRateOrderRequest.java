/*
 * Adds a DownRateOrderParam to the BaseRequestModel fields. setParam keeps the caller's reference,
 * so later edits to that object show through getParam.
 */
package com.caltazo.session.Model.RequestModel.DownRateOrder;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class DownRateOrderRequest extends BaseRequestModel {
    private DownRateOrderParam param;

    public DownRateOrderParam getParam() {
        return param;
    }

    public void setParam(DownRateOrderParam param) {
        this.param = param;
    }

}
