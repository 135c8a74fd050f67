/*
 * Request model for getSpShareImage that adds a GetSpShareImageParam to the inherited base fields;
 * param is null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.getSpShareImage;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class GetSpShareImageRequest extends BaseRequestModel {
    private GetSpShareImageParam param;

    public GetSpShareImageParam getParam() {
        return param;
    }

    public void setParam(GetSpShareImageParam param) {
        this.param = param;
    }
}
