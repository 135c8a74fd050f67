/*
 * Flat record of one account's figures: int ids, an area id and name, user names, budget and wc
 * prices as strings, and an int proportion. Each setter stores its value and each getter returns
 * it, and no field is derived from another.
 */
package com.caltazo.session.Model.ResponseModel.getUserInfoAllAccount;

public class Data {
    private int uid;
    private int projectid;
    /**
     * budgetPrice and wcPrice are strings, so they must be parsed before any arithmetic.
     */
    private String budgetPrice;
    private int area_id;
    private String user_name;
    private String user_realname;
    private int user_id;
    private String wcPrice;
    /**
     * proportion is an int in this class, so it holds whole numbers only and cannot store a share
     * such as 0.5, unlike the double proportion of the account-level NResult.
     */
    private int proportion;
    private String sAreaName;

    public void setPId(int pId){
        this.pId = pId;
    }
    public int getPId(){
        return pId;
    }
    /**
     * Like the other int fields, pId reads 0 until its setter is called.
     */
    private int pId;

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

    public void setArea_id(int area_id) {
         this.area_id = area_id;
     }
     public int getArea_id() {
         return area_id;
     }

    public void setSAreaName(String sAreaName) {
         this.sAreaName = sAreaName;
     }
     public String getSAreaName() {
         return sAreaName;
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

    public void setUser_id(int user_id) {
         this.user_id = user_id;
     }
     public int getUser_id() {
         return user_id;
     }

    public void setWcPrice(String wcPrice) {
         this.wcPrice = wcPrice;
     }
     public String getWcPrice() {
         return wcPrice;
     }

    public void setProportion(int proportion) {
         this.proportion = proportion;
     }
     public int getProportion() {
         return proportion;
     }

}
