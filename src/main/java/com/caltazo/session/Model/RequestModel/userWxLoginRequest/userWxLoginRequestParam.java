/*
 * Holds the login arguments loginType, sPhone, vrCode, oauth_code and wxName; the class itself
 * never checks which combination has been filled in.
 */
package com.caltazo.session.Model.RequestModel.userWxLoginRequest;

public class userWxLoginRequestParam {
    /**
     * Plain int with no range check; if it is never set it reads as 0.
     */
    private int loginType;
    /**
     * This String and the three below it stay null until their setters run, so code that reads
     * them must handle null for any field the caller left out.
     */
    private String sPhone;
    private String vrCode;
    private String oauth_code;
    private String wxName;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getOauth_code() {
        return oauth_code;
    }

    public void setOauth_code(String oauth_code) {
        this.oauth_code = oauth_code;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getVrCode() {
        return vrCode;
    }

    public void setVrCode(String vrCode) {
        this.vrCode = vrCode;
    }
}
