/*
 * Couples a getDataStatisticsInfoRequestParam with the inherited BaseRequestModel fields. The
 * param is stored by reference, not copied, and starts null.
 */
package com.caltazo.session.Model.RequestModel.getDataStatisticsInfo;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class getDataStatisticsInfoRequest extends BaseRequestModel{
    private getDataStatisticsInfoRequestParam param;

    public getDataStatisticsInfoRequestParam getParam() {
        return param;
    }

    public void setParam(getDataStatisticsInfoRequestParam param) {
        this.param = param;
    }
}
