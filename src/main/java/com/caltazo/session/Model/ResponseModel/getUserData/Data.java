/*
 * Flat record of one user's figures: ids (uid, projectid, pId, user_id, area_id), an area name,
 * user names, prices held as strings, a double proportion and two int counters. The accessors only
 * store and return values, and no field is derived from another.
 */
package com.caltazo.session.Model.ResponseModel.getUserData;

public class Data {
    private int uid;
    private int projectid;
    /**
     * budgetPrice, wcPrice and totalprice are Strings rather than numbers, so any arithmetic on
     * them needs the caller to parse them first.
     */
    private String budgetPrice;
    private int area_id;
    private String sAreaName;
    private String user_name;
    private String user_realname;
    private int user_id;
    private String wcPrice;
    /**
     * proportion is a double in this class, so it can hold a fraction, and it reads 0.0 until set.
     */
    private double proportion;
    private String totalprice;
    /**
     * num and count are independent ints, and the setters enforce no bound on them and no relation
     * between them.
     */
    private int num;
    private int count;

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The pId field is declared after its setter and getter, which Java allows, because a field
     * can be used inside a method before its declaration.
     */
    public void setPId(int pId){
        this.pId = pId;
    }
    public int getPId(){
        return pId;
    }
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

    public void setProportion(double proportion) {
         this.proportion = proportion;
     }
     public double getProportion() {
         return proportion;
     }

}
