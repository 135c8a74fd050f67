/*
 * Four independent strings forming two label and value pairs; nothing ties a label to its value,
 * so one half of a pair can be null while the other is set.
 */
package com.caltazo.session.Model.ResponseModel.getOrderList;

/**
 * One log line under an order row: a time label with its value and a price label with its
 * amount. Each is null when the server leaves it out, and the row then hides that line.
 */
public class AddLog {
    private String timeName;
    private String time;
    /**
     * The price is kept as text exactly as stored, with no numeric parsing here.
     */
    private String priceName;
    private String price;

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
