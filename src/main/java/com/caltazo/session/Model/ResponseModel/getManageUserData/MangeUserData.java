/*
 * Holds one row of user data for the list carried by this package's NResult, as fourteen
 * independent fields with one getter and one setter each and no validation. Price-like values are
 * kept as text, so any arithmetic on them must first parse the string.
 */
package com.caltazo.session.Model.ResponseModel.getManageUserData;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization of an instance needs no other
 * Serializable type.
 */
public
class MangeUserData implements Serializable {

    /**
     * pId and role_id are Strings while manageUid and projectid are ints, so comparing ids across
     * these fields needs a conversion.
     */
    private String pId;
    private int manageUid;
    private int projectid;
    /**
     * budgetPrice, userBudgetPrice, addPrice, wcPrice and actcost are all Strings, and a null or
     * non-numeric value reaches the caller unchanged.
     */
    private String budgetPrice;
    private String user_name;
    private String user_realname;
    private String sAreaName;
    private String userBudgetPrice;
    private String addPrice;
    /**
     * roomCount and wcNum read 0 when never set, which cannot be told apart from an explicit zero.
     */
    private int roomCount;
    private String wcPrice;
    private int wcNum;
    private String role_id;
    private String actcost;

    public String getActcost() {
        return actcost;
    }

    public void setActcost(String actcost) {
        this.actcost = actcost;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getPId() {
        return pId;
    }

    public void setManageUid(int manageUid) {
        this.manageUid = manageUid;
    }

    public int getManageUid() {
        return manageUid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setBudgetPrice(String budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public String getBudgetPrice() {
        return budgetPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getAddPrice() {
        return addPrice;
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

    public void setSAreaName(String sAreaName) {
        this.sAreaName = sAreaName;
    }

    public String getSAreaName() {
        return sAreaName;
    }

    public void setUserBudgetPrice(String userBudgetPrice) {
        this.userBudgetPrice = userBudgetPrice;
    }

    public String getUserBudgetPrice() {
        return userBudgetPrice;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setWcPrice(String wcPrice) {
        this.wcPrice = wcPrice;
    }

    public String getWcPrice() {
        return wcPrice;
    }

    public void setWcNum(int wcNum) {
        this.wcNum = wcNum;
    }

    public int getWcNum() {
        return wcNum;
    }
}
