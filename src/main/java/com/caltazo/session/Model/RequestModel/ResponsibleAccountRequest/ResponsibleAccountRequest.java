/*
 * Couples a ResponsibleAccountRequestParam with the inherited BaseRequestModel fields. The stored
 * object is the caller's own instance, not a copy, so edits made after setParam still apply.
 */
package com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class ResponsibleAccountRequest extends BaseRequestModel{
    private ResponsibleAccountRequestParam param;

    public ResponsibleAccountRequestParam getParam() {
        return param;
    }

    public void setParam(ResponsibleAccountRequestParam param) {
        this.param = param;
    }
}
