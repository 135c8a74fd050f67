/*
 * Wraps the list of ManageInfoItem rows; getList returns the stored list itself, or null before
 * setList runs.
 */
package com.caltazo.session.Model.ResponseModel.getPersonInfoModel;

import java.util.List;

public class NResult {

	private List<ManageInfoItem> list;

	public void setList(List<ManageInfoItem> list){
		this.list = list;
	}

	public List<ManageInfoItem> getList(){
		return list;
	}
}
