/*
 * Flat holder of eleven values, ten Strings and one Object, each behind a plain getter and setter.
 * Setters store what they are given and getters return it unchanged, with no parsing, validation
 * or link between fields; each field is null until set.
 */
package com.caltazo.session.Model.ResponseModel.getAdaminUserInfo;

public class NResult {
    /**
     * Held as a String, not a number, so any arithmetic on it needs the caller to parse it first
     * and handle null or non-numeric text.
     */
    private String count;
    private String user_realname;
    private String wcPrice;
    private String actCost;
    private String user_name;
    private String sMovieName;
    /**
     * Typed as Object, so it carries whatever value is set; a caller must check its runtime type
     * before casting it.
     */
    private Object proportion;
    /**
     * Like the other amount fields, kept as text; this class does no sum or comparison among
     * budgetPrice, surplusPrice, addPrice and actCost.
     */
    private String budgetPrice;
    private String surplusPrice;
    private String createTime;
    private String addPrice;

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getBudgetPrice() {
        return budgetPrice;
    }

    public void setBudgetPrice(String budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public void setSMovieName(String sMovieName) {
        this.sMovieName = sMovieName;
    }
    public String getSMovieName() {
        return sMovieName;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    public String getUser_name() {
        return user_name;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }
    public String getUser_realname() {
        return user_realname;
    }

    public void setActCost(String actCost) {
        this.actCost = actCost;
    }
    public String getActCost() {
        return actCost;
    }

    public void setWcPrice(String wcPrice) {
        this.wcPrice = wcPrice;
    }
    public String getWcPrice() {
        return wcPrice;
    }

    public void setCount(String count) {
        this.count = count;
    }
    public String getCount() {
        return count;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }
    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setProportion(Object proportion) {
        this.proportion = proportion;
    }
    public Object getProportion() {
        return proportion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

}
