/*
 * Holds one row of budget figures for a person on a project: ids, names, an area name and several
 * money amounts. Every amount is a String kept exactly as set, so any sum or comparison has to
 * parse it first. Nothing here checks that the amounts agree with each other. A list of these rows
 * travels in NResult, which sits inside getPersonInfoModel. The class is Serializable, so a whole
 * row can be passed through Java serialization.
 */
package com.caltazo.session.Model.ResponseModel.getPersonInfoModel;

import java.io.Serializable;

public class ManageInfoItem implements Serializable {

	private String pId;
	private String actcost;
	/**
	 * The only numeric id; it defaults to 0 when never set, while the String ids default to null.
	 */
	private int uid;
	private String projectid;
	private String budgetPrice;
	private String addPrice;
	private String sAreaName;
	private String role_id;
	private String area_id;
	private String user_name;
	private String user_realname;
	private String usedPrice;  //已用金额
	private String surplusAddPrice;//剩余追加金额
	private String surplusPrice;//剩余总预算
	/**
	 * Not derived from usedPrice, surplusPrice or any other amount here; it stays false until
	 * setOverflow is called.
	 */
	private boolean isOverflow; //判断是否超支

    public String getFpActCostPrice() {
        return fpActCostPrice;
    }

    public void setFpActCostPrice(String fpActCostPrice) {
        this.fpActCostPrice = fpActCostPrice;
    }

    /**
     * Separate from actcost and usedPrice; no method links the three values.
     */
    private String fpActCostPrice;  //代表占用的金额

    public String getUsedPrice() {
        return usedPrice;
    }

    public void setUsedPrice(String usedPrice) {
        this.usedPrice = usedPrice;
    }

    public String getSurplusAddPrice() {
        return surplusAddPrice;
    }

    public void setSurplusAddPrice(String surplusAddPrice) {
        this.surplusAddPrice = surplusAddPrice;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getActcost() {
        return actcost;
    }

    public void setActcost(String actcost) {
        this.actcost = actcost;
    }

    /**
     * Bean-style pair: the getter keeps the is prefix and the setter drops it.
     */
    public boolean isOverflow() { return isOverflow; }

    public void setOverflow(boolean overflow) { isOverflow = overflow; }

    public void setRole_id(String role_id){
		this.role_id = role_id;
	}

	public String getRole_id(){
		return role_id;
	}

	public void setArea_id(String area_id){
		this.area_id = area_id;
	}

	public String getArea_id(){
		return area_id;
	}

	public void setUser_name(String user_name){
		this.user_name = user_name;
	}

	public String getUser_name(){
		return user_name;
	}

	public void setUser_realname(String user_realname){
		this.user_realname = user_realname;
	}

	public String getUser_realname(){
		return user_realname;
	}

	public void setPId(String pId){
		this.pId = pId;
	}

	public String getPId(){
		return pId;
	}

	public void setUid(int uid){
		this.uid = uid;
	}

	public int getUid(){
		return uid;
	}

	public void setProjectid(String projectid){
		this.projectid = projectid;
	}

	public String getProjectid(){
		return projectid;
	}

	public void setBudgetPrice(String budgetPrice){
		this.budgetPrice = budgetPrice;
	}

	public String getBudgetPrice(){
		return budgetPrice;
	}

	public void setAddPrice(String addPrice){
		this.addPrice = addPrice;
	}

	public String getAddPrice(){
		return addPrice;
	}

	public void setSAreaName(String sAreaName){
		this.sAreaName = sAreaName;
	}

	public String getSAreaName(){
		return sAreaName;
	}
}
