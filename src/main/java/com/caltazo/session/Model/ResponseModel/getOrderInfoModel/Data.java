/*
 * Plain holder of two strings, both null until set; each getter returns exactly what its setter
 * last stored, with no trimming or checks.
 */
package com.caltazo.session.Model.ResponseModel.getOrderInfoModel;

/**
 * One line of an order's track entry; the screen shows title followed by content.
 */
public class Data {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
