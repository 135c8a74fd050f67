/*
 * Carries one response as an error code, a description, a key string, and a result whose NResult
 * holds a single image URL string.
 */
package com.caltazo.session.Model.ResponseModel.getMovieImage;

public class GetMovieImageModel {

    private int nErrCode;
    private String nDescription;
    private NResult nResult;
    private String key;

    /**
     * Accessors here use getn and setn with a lowercase n, unlike the getN and setN naming of the
     * other response models.
     */
    public int getnErrCode() {
        return nErrCode;
    }

    public void setnErrCode(int nErrCode) {
        this.nErrCode = nErrCode;
    }

    public String getnDescription() {
        return nDescription;
    }

    public void setnDescription(String nDescription) {
        this.nDescription = nDescription;
    }

    public NResult getnResult() {
        return nResult;
    }

    public void setnResult(NResult nResult) {
        this.nResult = nResult;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
