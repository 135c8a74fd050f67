/*
 * Holds one user's project summary: int ids and count, names, and money values as Strings, plus a
 * proportion held as Object. Nothing is computed here. budgetPrice, lockOrderPrice,
 * lockOrderTotalPrice and surplusPrice are separate values kept as set, and no rule ties them
 * together. The class is Serializable, so a summary can be passed whole through Java
 * serialization.
 */
package com.caltazo.session.Model.ResponseModel.getProjectUserInfo;

import java.io.Serializable;

public class ProjectData implements Serializable {

	private int role_id;
	private String user_name;
	private String user_realname;
	private int user_id;
	private int pId;
	private int projectid;
	private String budgetPrice;
	private String lockOrderPrice;
	private String lockOrderTotalPrice;
	/**
	 * Defaults to 0 when unset, so a real count of zero looks the same as a missing one.
	 */
	private int count;
	//剩余金额
	private String surplusPrice;

	/**
	 * Typed Object, so any value set here is kept as-is; code reading it must check the runtime
	 * type, for example String or Number, before use.
	 */
	private Object proportion;

	public void setRole_id(int role_id){
		this.role_id = role_id;
	}

	public int getRole_id(){
		return role_id;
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

	public void setUser_id(int user_id){
		this.user_id = user_id;
	}

	public int getUser_id(){
		return user_id;
	}

	public void setPId(int pId){
		this.pId = pId;
	}

	public int getPId(){
		return pId;
	}

	public void setProjectid(int projectid){
		this.projectid = projectid;
	}

	public int getProjectid(){
		return projectid;
	}

	public void setBudgetPrice(String budgetPrice){
		this.budgetPrice = budgetPrice;
	}

	public String getBudgetPrice(){
		return budgetPrice;
	}

	public void setLockOrderPrice(String lockOrderPrice){
		this.lockOrderPrice = lockOrderPrice;
	}

	public String getLockOrderPrice(){
		return lockOrderPrice;
	}

	public void setLockOrderTotalPrice(String lockOrderTotalPrice){
		this.lockOrderTotalPrice = lockOrderTotalPrice;
	}

	public String getLockOrderTotalPrice(){
		return lockOrderTotalPrice;
	}

	public void setCount(int count){
		this.count = count;
	}

	public int getCount(){
		return count;
	}

	public void setSurplusPrice(String surplusPrice){
		this.surplusPrice = surplusPrice;
	}

	public String getSurplusPrice(){
		return surplusPrice;
	}

	public void setProportion(Object proportion){
		this.proportion = proportion;
	}

	public Object getProportion(){
		return proportion;
	}
}
