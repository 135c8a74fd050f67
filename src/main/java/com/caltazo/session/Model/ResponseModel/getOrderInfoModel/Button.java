/*
 * Describes one button as a title, text and background colour strings, and two integer codes,
 * buttonType and fromType, whose meanings are not set here.
 */
package com.caltazo.session.Model.ResponseModel.getOrderInfoModel;

public class Button {

    private String title;
    /**
     * Colours are kept as text and passed through unchanged; nothing here checks their format.
     */
    private String textColor;
    private String buttonBackgroundColor;
    /**
     * Both integer codes read 0 when their setters are never called.
     */
    private int buttonType;
    private int fromType;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }
}
