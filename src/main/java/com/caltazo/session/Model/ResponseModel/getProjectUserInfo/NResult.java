/*
 * Groups one ProjectData with lists of ProuserinfoLog and UserDataInfo entries for a project-user
 * response, the same shape as the management NResult minus OrderData. Fields stay null until set,
 * and getters return the stored lists themselves.
 */
package com.caltazo.session.Model.ResponseModel.getProjectUserInfo;

import java.util.List;

public class NResult {

	private ProjectData projectData;
	private List<ProuserinfoLog> prouserinfoLog;
	private List<UserDataInfo> userDataInfo;

	public void setProjectData(ProjectData projectData){
		this.projectData = projectData;
	}

	public ProjectData getProjectData(){
		return projectData;
	}

	public void setUserDataInfo(List<UserDataInfo> userDataInfo){
		this.userDataInfo = userDataInfo;
	}

	public List<UserDataInfo> getUserDataInfo(){
		return userDataInfo;
	}

	public void setProuserinfoLog(List<ProuserinfoLog> prouserinfoLog){
		this.prouserinfoLog = prouserinfoLog;
	}

	public List<ProuserinfoLog> getProuserinfoLog(){
		return prouserinfoLog;
	}
}
