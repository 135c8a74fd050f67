/*
 * Holds three String values, wcNum, wcPrice and roomCount, each behind a getter and setter; none
 * is parsed, so counts and prices stay as text and are null until set.
 */
package com.caltazo.session.Model.ResponseModel.getDataStatisticsInfo;

public class DataStatist {
    private String wcNum;
    private String wcPrice;
    private String roomCount;


    public String getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public void setWcNum(String wcNum) {
        this.wcNum = wcNum;
    }

    public String getWcNum() {
        return wcNum;
    }

    public void setWcPrice(String wcPrice) {
        this.wcPrice = wcPrice;
    }

    public String getWcPrice() {
        return wcPrice;
    }

}
