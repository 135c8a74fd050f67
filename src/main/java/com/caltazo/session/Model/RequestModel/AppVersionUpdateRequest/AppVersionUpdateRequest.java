/*
 * Request that pairs an AppVersionUpdateParam with the fields inherited from BaseRequestModel. The
 * param stays null until setParam stores one.
 */
package com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class AppVersionUpdateRequest extends BaseRequestModel {
    private AppVersionUpdateParam param;

    public AppVersionUpdateParam getParam() {
        return param;
    }

    public void setParam(AppVersionUpdateParam param) {
        this.param = param;
    }

}
