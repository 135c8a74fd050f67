/*
 * Pairs one CinemaInfoRequestParam with the inherited BaseRequestModel fields. The param is held
 * by reference and is null until setParam runs.
 */
package com.caltazo.session.Model.RequestModel.CinemaInfo;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class CinemaInfoRequestModel extends BaseRequestModel {
    private CinemaInfoRequestParam param;

    public CinemaInfoRequestParam getParam() {
        return param;
    }

    public void setParam(CinemaInfoRequestParam param) {
        this.param = param;
    }
}
