/*
 * Wraps a GenerateSpShareImageParam with the inherited BaseRequestModel fields. getParam returns
 * the exact instance passed to setParam, or null if none was set.
 */
package com.caltazo.session.Model.RequestModel.generateSpShareImage;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class GenerateSpShareImageRequest extends BaseRequestModel {

    private GenerateSpShareImageParam param;

    public GenerateSpShareImageParam getParam() {
        return param;
    }

    public void setParam(GenerateSpShareImageParam param) {
        this.param = param;
    }
}
