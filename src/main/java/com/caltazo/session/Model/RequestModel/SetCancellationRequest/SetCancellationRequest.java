/*
 * Holds a SetCancellationRequestParam, carrying user id, phone and code, alongside the inherited
 * BaseRequestModel fields. The param is null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.SetCancellationRequest;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class SetCancellationRequest extends BaseRequestModel{
    private SetCancellationRequestParam param;

    public SetCancellationRequestParam getParam() {
        return param;
    }

    public void setParam(SetCancellationRequestParam param) {
        this.param = param;
    }
}
