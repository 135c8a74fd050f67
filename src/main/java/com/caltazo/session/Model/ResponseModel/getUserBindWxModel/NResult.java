/*
 * Holds the single bind status number; the class accepts any int and leaves its meaning to
 * callers.
 */
package com.caltazo.session.Model.ResponseModel.getUserBindWxModel;

/**
 * status 2 means a WeChat account is bound; every other value, 0 included, means not bound.
 */
public class NResult {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
