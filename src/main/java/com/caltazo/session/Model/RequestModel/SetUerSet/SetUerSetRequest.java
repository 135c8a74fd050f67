/*
 * Holds a SetUerSetParam with the inherited BaseRequestModel fields. getParam returns the same
 * instance given to setParam, or null.
 */
package com.caltazo.session.Model.RequestModel.SetUerSet;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class SetUerSetRequest extends BaseRequestModel {
    private SetUerSetParam param;

    public SetUerSetParam getParam() {
        return param;
    }

    public void setParam(SetUerSetParam param) {
        this.param = param;
    }

}
