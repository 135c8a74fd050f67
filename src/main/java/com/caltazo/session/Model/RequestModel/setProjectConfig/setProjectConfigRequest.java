/*
 * Request model for setProjectConfig that adds a setProjectConfigParam to the inherited base
 * fields; getParam returns null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.setProjectConfig;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class setProjectConfigRequest extends BaseRequestModel {
    private setProjectConfigParam param;

    public setProjectConfigParam getParam() {
        return param;
    }

    public void setParam(setProjectConfigParam param) {
        this.param = param;
    }
}
