/*
 * Carries the WeChat authorisation code and nickname from the authorisation step to the login
 * screen. Both fields start null and are read through their getters.
 */
package com.caltazo.session.Model.RequestModel.WXLoginAuthRequest;

/**
 * WeChat authorisation result passed to LoginActivity through EventBus. oauth_code and nickname
 * are forwarded to userWxLogin as oauth_code and wxName.
 */
public class WXLoginAuthRequestModel {
    private String oauth_code;
    private String nickname;

    public String getOauth_code() {
        return oauth_code;
    }

    public void setOauth_code(String oauth_code) {
        this.oauth_code = oauth_code;
    }

    public String getNickname() {
        return nickname;
    }
}
