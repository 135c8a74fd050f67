/*
 * Serializable snapshot of a user and project: ids, role, project type, budget text, names and a
 * button flag. Every field is a primitive or a String, so the whole object can go through Java
 * serialization without extra work.
 */
package com.caltazo.session.Model.ResponseModel.Login;

import java.io.Serializable;

public class NResult implements Serializable {

	/**
	 * Budget is kept as text, so it must be parsed before comparing or summing.
	 */
	private String budgetPrice;

	private int role_id;

	private int proType;

	private int user_id;

	private int pId;

	private int projectid;

	/**
	 * Its accessors are isShowButton and setShowButton; the flag is false until set.
	 */
	private boolean isShowButton;//判断是否显示按钮



	private String user_realname;

	private String user_name;

	public boolean isShowButton() {
		return isShowButton;
	}

	public void setShowButton(boolean showButton) {
		isShowButton = showButton;
	}

	public int getProType() {
		return proType;
	}

	public void setProType(int proType) {
		this.proType = proType;
	}

	public void setRole_id(int role_id){
		this.role_id = role_id;
	}
	public int getRole_id(){
		return this.role_id;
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
	public void setPId(int pId){
		this.pId = pId;
	}
	public int getPId(){
		return this.pId;
	}
	public void setUser_id(int user_id){
		this.user_id = user_id;
	}
	public int getUser_id(){
		return this.user_id;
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

}
