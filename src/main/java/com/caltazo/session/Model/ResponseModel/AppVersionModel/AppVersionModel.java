/*
 * Top-level reply of the version check: a status code and a nested Data object.
 */
package com.caltazo.session.Model.ResponseModel.AppVersionModel;

/**
 * Reply of getVersion, which uses code/data instead of nErrCode/nResult. code 0 is success; data
 * has no target when there is no update.
 */
public class AppVersionModel {
    /**
     * code is an int, so an absent value reads 0, the same value as success.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
