/*
 * Single int user id for the WeChat binding query and unbind requests. It reads 0 until set.
 */
package com.caltazo.session.Model.RequestModel.getUserBindWx;

/**
 * Used for both getUserBindWx and delUserBindWx.
 */
public class getUserBindWxRequestParam {
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
