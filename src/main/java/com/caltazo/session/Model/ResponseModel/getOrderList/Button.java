/*
 * Describes one button as a title, a text colour, a background colour and two integer codes, with
 * the same field layout as the Button in getOrderInfoModel.
 */
package com.caltazo.session.Model.ResponseModel.getOrderList;

public class Button {

    private String title;
    /**
     * Colour strings pass through unchanged, with no format check.
     */
    private String textColor;
    private String buttonBackgroundColor;
    /**
     * buttonType and fromType read 0 when their setters are never called.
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
