/*
 * One user's id and names together with a list of UserDataInfoItem entries in personData. The list
 * is stored and returned as the same reference, and every field keeps its default (0 or null)
 * until its setter runs.
 */
package com.caltazo.session.Model.ResponseModel.getProjectUserInfo;

import java.util.List;

public class UserDataInfo {

	private int user_id;
	private String user_realname;
	private String user_name;

	public List<UserDataInfoItem> getPersonData() {
		return personData;
	}

	public void setPersonData(List<UserDataInfoItem> personData) {
		this.personData = personData;
	}

	private List<UserDataInfoItem> personData;

	public void setUser_id(int user_id){
		this.user_id = user_id;
	}

	public int getUser_id(){
		return user_id;
	}

	public void setUser_realname(String user_realname){
		this.user_realname = user_realname;
	}

	public String getUser_realname(){
		return user_realname;
	}

	public void setUser_name(String user_name){
		this.user_name = user_name;
	}

	public String getUser_name(){
		return user_name;
	}
}
