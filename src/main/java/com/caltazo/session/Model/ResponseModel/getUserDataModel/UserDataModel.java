/*
 * One user row inside the user-data response: ids, names, a role, a room count and several price
 * figures, all held as strings except uid and projectid. It implements Serializable, and every
 * field is a String or an int, so instances can go through Java object serialization.
 */
package com.caltazo.session.Model.ResponseModel.getUserDataModel;

import java.io.Serializable;

public class UserDataModel implements Serializable{
    private int uid;
    private int projectid;
    private String budgetPrice;
    private String user_name;
    private String user_realname;
    /**
     * user_id is a String here while uid and projectid are ints, and the class converts none of
     * them.
     */
    private String user_id;
    private String roomCount;
    /**
     * surplusPrice, wcPrice, budgetPrice, actcost and addPrice are all strings and nothing
     * computes one from another, so a caller doing arithmetic must parse them itself.
     */
    private String surplusPrice;
    private String wcPrice;
    private String role_id;

    public String getActcost() {
        return actcost;
    }

    public void setActcost(String actcost) {
        this.actcost = actcost;
    }

    private String actcost;
    private String addPrice;

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public void setRole_id(String role_id){
        this.role_id = role_id;
    }
    public String getRole_id(){
        return role_id;
    }

    public void setPId(String pId){
        this.pId = pId;
    }
    /**
     * pId is a String in this class, unlike the int pId in the Data classes, so values do not
     * carry over between them without conversion.
     */
    private String pId;
    public String getPId(){
        return pId;
    }

    public void setUid(int uid){
        this.uid = uid;
    }
    public int getUid(){
        return uid;
    }

    public void setProjectid(int projectid){
        this.projectid = projectid;
    }
    public int getProjectid(){
        return projectid;
    }

    public void setBudgetPrice(String budgetPrice) {
         this.budgetPrice = budgetPrice;
     }
     public String getBudgetPrice() {
         return budgetPrice;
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

    public void setUser_id(String user_id) {
         this.user_id = user_id;
     }
     public String getUser_id() {
         return user_id;
     }

    public void setRoomCount(String roomCount) {
         this.roomCount = roomCount;
     }
     public String getRoomCount() {
         return roomCount;
     }

    public void setSurplusPrice(String surplusPrice) {
         this.surplusPrice = surplusPrice;
     }
     public String getSurplusPrice() {
         return surplusPrice;
     }

    public void setWcPrice(String wcPrice) {
         this.wcPrice = wcPrice;
     }
     public String getWcPrice() {
         return wcPrice;
     }

}
