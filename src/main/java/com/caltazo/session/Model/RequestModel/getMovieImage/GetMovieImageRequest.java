/*
 * Request model for getMovieImage that pairs the inherited base fields with a GetMovieImageParam;
 * getParam returns null until setParam is called.
 */
package com.caltazo.session.Model.RequestModel.getMovieImage;

import com.caltazo.session.Model.RequestModel.BaseRequestModel;

public class GetMovieImageRequest extends BaseRequestModel {
    private GetMovieImageParam param;

    public GetMovieImageParam getParam() {
        return param;
    }

    public void setParam(GetMovieImageParam param) {
        this.param = param;
    }
}
