/*
 * Holds the GetLockActListModel result: the summary values time, allnum, actCost, lockmoney and
 * locknum, plus sj, a list of LockItem groups carrying LockItemData rows.
 */
package com.caltazo.session.Model.ResponseModel.GetLockActList;

import java.util.List;

public class NResult {
	private String time;
	private String allnum;
	/**
	 * The only int among the summary values; the others are Strings and must be parsed before any
	 * math.
	 */
	private int actCost;
	private String lockmoney;
	private String locknum;
	/**
	 * Null until setSj runs, and the getter returns the same list reference, so edits through it
	 * change this object.
	 */
	private List<LockItem> sj;

	public List<LockItem> getSj() {
		return sj;
	}
	public void setSj(List<LockItem> sj) {
		this.sj = sj;
	}

	public void setTime(String time) {
		this.time = time;
	}
	public String getTime() {
		return time;
	}

	public void setAllnum(String allnum) {
		this.allnum = allnum;
	}
	public String getAllnum() {
		return allnum;
	}

	public void setActCost(int actCost) {
		this.actCost = actCost;
	}
	public int getActCost() {
		return actCost;
	}

	public void setLockmoney(String lockmoney) {
		this.lockmoney = lockmoney;
	}
	public String getLockmoney() {
		return lockmoney;
	}

	public void setLocknum(String locknum) {
		this.locknum = locknum;
	}
	public String getLocknum() {
		return locknum;
	}

}
