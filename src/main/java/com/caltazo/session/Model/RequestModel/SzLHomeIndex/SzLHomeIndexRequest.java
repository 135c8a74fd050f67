/*
 * Wraps a SzLHomeIndexParam together with the BaseRequestModel fields. getParam returns null until
 * setParam stores one.
 */
package com.caltazo.session.Model.RequestModel.SzLHomeIndex;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class SzLHomeIndexRequest extends BaseRequestModel {
    private SzLHomeIndexParam param;

    public SzLHomeIndexParam getParam() {
        return param;
    }

    public void setParam(SzLHomeIndexParam param) {
        this.param = param;
    }

}
