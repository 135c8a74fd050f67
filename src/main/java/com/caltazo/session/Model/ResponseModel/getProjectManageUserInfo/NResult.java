/*
 * Groups the parts of a project-management response: one ProjectData, one OrderData, a list of
 * ProuserinfoLog entries and a list of UserDataInfo entries. Each field is null until its setter
 * runs, and the list getters hand back the stored list itself, not a copy.
 */
package com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo;

import java.util.List;

public class NResult {

	private ProjectData projectData;
	private List<ProuserinfoLog> prouserinfoLog;

	public OrderData getOrderData() {
		return orderData;
	}

	public void setOrderData(OrderData orderData) {
		this.orderData = orderData;
	}

	private OrderData orderData;
	private List<UserDataInfo> userDataInfo;


	public void setUserDataInfo(List<UserDataInfo> userDataInfo){
		this.userDataInfo = userDataInfo;
	}

	public List<UserDataInfo> getUserDataInfo(){
		return userDataInfo;
	}

	public ProjectData getProjectData() {
		return projectData;
	}

	public void setProjectData(ProjectData projectData) {
		this.projectData = projectData;
	}

	public void setProuserinfoLog(List<ProuserinfoLog> prouserinfoLog){
		this.prouserinfoLog = prouserinfoLog;
	}

	public List<ProuserinfoLog> getProuserinfoLog(){
		return prouserinfoLog;
	}
}
