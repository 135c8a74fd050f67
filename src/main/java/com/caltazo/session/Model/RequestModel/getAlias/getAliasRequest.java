/*
 * Request holding a getAliasParam beside the BaseRequestModel fields. The param is null until
 * setParam runs.
 */
package com.caltazo.session.Model.RequestModel.getAlias;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getAliasRequest extends BaseRequestModel{
    private getAliasParam param;

    public getAliasParam getParam() {
        return param;
    }

    public void setParam(getAliasParam param) {
        this.param = param;
    }
}
