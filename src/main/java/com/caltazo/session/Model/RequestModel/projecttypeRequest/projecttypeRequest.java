/*
 * Request model that pairs the inherited base fields with a projecttypeParam; param stays null
 * until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.projecttypeRequest;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class projecttypeRequest extends BaseRequestModel {
    private projecttypeParam param;

    public projecttypeParam getParam() {
        return param;
    }

    public void setParam(projecttypeParam param) {
        this.param = param;
    }
}
