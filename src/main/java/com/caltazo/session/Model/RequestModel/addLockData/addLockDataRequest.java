/*
 * Holds an addLockDataParam alongside the BaseRequestModel fields. The param is kept by reference
 * and is null before setParam.
 */
package com.caltazo.session.Model.RequestModel.addLockData;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class addLockDataRequest extends BaseRequestModel{
    private addLockDataParam param;

    public addLockDataParam getParam() {
        return param;
    }

    public void setParam(addLockDataParam param) {
        this.param = param;
    }
}
