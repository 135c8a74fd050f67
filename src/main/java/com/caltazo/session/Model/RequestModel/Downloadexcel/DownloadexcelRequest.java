/*
 * Holds one DownloadexcelParam beside the inherited BaseRequestModel fields. getParam returns null
 * if setParam was never called or was given null.
 */
package com.caltazo.session.Model.RequestModel.Downloadexcel;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class DownloadexcelRequest extends BaseRequestModel{
    private DownloadexcelParam param;

    public DownloadexcelParam getParam() {
        return param;
    }

    public void setParam(DownloadexcelParam param) {
        this.param = param;
    }

}
