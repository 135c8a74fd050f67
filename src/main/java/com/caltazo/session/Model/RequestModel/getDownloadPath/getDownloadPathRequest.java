/*
 * Pairs a getDownloadPathParam with the BaseRequestModel fields. getParam returns null until
 * setParam stores an instance.
 */
package com.caltazo.session.Model.RequestModel.getDownloadPath;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getDownloadPathRequest extends BaseRequestModel {

    private getDownloadPathParam param;

    public getDownloadPathParam getParam() {
        return param;
    }

    public void setParam(getDownloadPathParam param) {
        this.param = param;
    }
}
