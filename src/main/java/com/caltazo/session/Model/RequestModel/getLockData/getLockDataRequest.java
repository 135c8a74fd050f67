/*
 * Request model for getLockData that adds one getLockDataRequestParam to whatever BaseRequestModel
 * supplies; param stays null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.getLockData;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getLockDataRequest extends BaseRequestModel {

    private getLockDataRequestParam param;

    public getLockDataRequestParam getParam() {
        return param;
    }

    public void setParam(getLockDataRequestParam param) {
        this.param = param;
    }
}
