/*
 * Two plain strings, null until set; setters store values unchanged and getters return them as is,
 * with no formatting or checks.
 */
package com.caltazo.session.Model.ResponseModel.getlockExpenditureLog;

/**
 * One expenditure line: a title and its content text.
 */
public class LogItem {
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
