/*
 * Request pairing a checkProjectConfigParam with the inherited BaseRequestModel fields. setParam
 * stores the given object itself, and getParam returns it or null.
 */
package com.caltazo.session.Model.RequestModel.checkProjectConfig;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class checkProjectConfigRequest extends BaseRequestModel {
    private checkProjectConfigParam param;

    public checkProjectConfigParam getParam() {
        return param;
    }

    public void setParam(checkProjectConfigParam param) {
        this.param = param;
    }
}
