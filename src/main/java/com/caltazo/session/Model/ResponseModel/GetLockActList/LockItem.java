/*
 * Groups LockItemData rows under one dCreateTime, with an isdownload flag.
 */
package com.caltazo.session.Model.ResponseModel.GetLockActList;

import java.util.List;

public class LockItem {
	private List<LockItemData> list;
	private String dCreateTime;
	/**
	 * Defaults to false, and only setIsdownload changes it.
	 */
	private boolean isdownload;

	public List<LockItemData> getList() {
		return list;
	}
	public void setList(List<LockItemData> list) {
		this.list = list;
	}

	public String getdCreateTime() {
		return dCreateTime;
	}
	public void setdCreateTime(String dCreateTime) {
		this.dCreateTime = dCreateTime;
	}

	public boolean isIsdownload() {
		return isdownload;
	}
	public void setIsdownload(boolean isdownload) {
		this.isdownload = isdownload;
	}

}
