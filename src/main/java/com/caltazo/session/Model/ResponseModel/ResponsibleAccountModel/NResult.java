/*
 * Account payload for a user on a project: ids and role as ints, money amounts (budget, surplus,
 * actual cost, added and lock-order prices) as strings, an int count and a double proportion.
 * Accessors store and return fields with no checks or conversions, so callers must parse the
 * string amounts themselves.
 */
package com.caltazo.session.Model.ResponseModel.ResponsibleAccountModel;

public class NResult {

	/**
	 * Budget and surplus are text, so comparing or subtracting them needs parsing first; both are
	 * null when never set.
	 */
	private String budgetPrice;

	private String surplusPrice;

	private int role_id;

	private int user_id;

	private int pId;

	private int projectid;

	private String user_realname;

	private String user_name;

	/**
	 * Unlike actCost in ProSelInfo, this one is a String.
	 */
	private String actcost;

	private String addPrice;

	private String lockOrderPrice;

	private String lockOrderTotalPrice;

	/**
	 * count and proportion are primitives, so both read 0 until set.
	 */
	private int count;

	/**
	 * As a double, a value such as 0.1 is stored in binary and may not print back exactly, so
	 * format it before showing.
	 */
	private double proportion;

	public String getActcost() {
		return actcost;
	}

	public void setActcost(String actcost) {
		this.actcost = actcost;
	}

	public String getAddPrice() {
		return addPrice;
	}

	public void setAddPrice(String addPrice) {
		this.addPrice = addPrice;
	}

	public void setRole_id(int role_id){
		this.role_id = role_id;
	}
	public int getRole_id(){
		return this.role_id;
	}
	public void setUser_name(String user_name){
		this.user_name = user_name;
	}
	public String getUser_name(){
		return this.user_name;
	}
	public void setUser_realname(String user_realname){
		this.user_realname = user_realname;
	}
	public String getUser_realname(){
		return this.user_realname;
	}
	public void setUser_id(int user_id){
		this.user_id = user_id;
	}
	public int getUser_id(){
		return this.user_id;
	}
	public void setPId(int pId){
		this.pId = pId;
	}
	public int getPId(){
		return this.pId;
	}
	public void setProjectid(int projectid){
		this.projectid = projectid;
	}
	public int getProjectid(){
		return this.projectid;
	}
	public void setBudgetPrice(String budgetPrice){
		this.budgetPrice = budgetPrice;
	}
	public String getBudgetPrice(){
		return this.budgetPrice;
	}
	public void setLockOrderPrice(String lockOrderPrice){
		this.lockOrderPrice = lockOrderPrice;
	}
	public String getLockOrderPrice(){
		return this.lockOrderPrice;
	}
	public void setLockOrderTotalPrice(String lockOrderTotalPrice){
		this.lockOrderTotalPrice = lockOrderTotalPrice;
	}
	public String getLockOrderTotalPrice(){
		return this.lockOrderTotalPrice;
	}
	public void setCount(int count){
		this.count = count;
	}
	public int getCount(){
		return this.count;
	}
	public void setSurplusPrice(String surplusPrice){
		this.surplusPrice = surplusPrice;
	}
	public String getSurplusPrice(){
		return this.surplusPrice;
	}
	public void setProportion(double proportion){
		this.proportion = proportion;
	}
	public double getProportion(){
		return this.proportion;
	}

}
