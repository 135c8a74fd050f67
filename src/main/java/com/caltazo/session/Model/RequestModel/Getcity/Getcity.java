/*
 * Request holding a GetcityParam next to the BaseRequestModel fields. The param is null until
 * setParam runs.
 */
package com.caltazo.session.Model.RequestModel.Getcity;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class Getcity extends BaseRequestModel{
    private GetcityParam param;

    public GetcityParam getParam() {
        return param;
    }

    public void setParam(GetcityParam param) {
        this.param = param;
    }

}
