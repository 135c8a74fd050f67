/*
 * Holds the account-level result: a list of UserAllData rows, a count, a surplus price and an
 * actual cost as longs, a creation time and a wc price as strings, a double proportion and a movie
 * name.
 */
package com.caltazo.session.Model.ResponseModel.getUserInfoAllAccount;

import java.util.List;

public class NResult {
    private List<UserAllData> list;
    /**
     * count is set apart from the list, so nothing makes it equal the list's size.
     */
    private int count;
    private long surplusPrice;
    private String createTime;
    private long actCost;
    private String wcPrice;
    private double proportion;
    private String sMovieName;

    public String getsMovieName() {
        return sMovieName;
    }

    public void setsMovieName(String sMovieName) {
        this.sMovieName = sMovieName;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public void setActCost(long actCost){
        this.actCost = actCost;
    }
    public long getActCost(){
        return actCost;
    }

    public void setWcPrice(String wcPrice){
        this.wcPrice = wcPrice;
    }
    public String getWcPrice(){
        return wcPrice;
    }

    public void setCount(int count){
        this.count = count;
    }
    public int getCount(){
        return count;
    }

    public void setSurplusPrice(long surplusPrice){
        this.surplusPrice = surplusPrice;
    }
    public long getSurplusPrice(){
        return surplusPrice;
    }

    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return createTime;
    }

    /**
     * The list field is reached through setUserAllData and getUserAllData rather than through
     * methods named after the field, and getUserAllData returns the stored reference itself.
     */
    public void setUserAllData(List<UserAllData> list){
        this.list = list;
    }
    public List<UserAllData> getUserAllData(){
        return list;
    }
}
