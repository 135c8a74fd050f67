package com.caltazo.session.Model.ResponseModel.SetCancellation;

/**
 * nResult of setCancellation. No caller reads it; userInfo is null when the server sends none.
 */
public class NResult {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
