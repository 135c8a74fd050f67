/*
 * One row inside a LockItem (dPlayTime, times, allnum, lockmoney and locknum), all kept as
 * Strings, so any arithmetic on them needs parsing first.
 */
package com.caltazo.session.Model.ResponseModel.GetLockActList;

public class LockItemData {
	private String dPlayTime;//播放时间
	private String times;
	/**
	 * allnum, lockmoney and locknum share names with fields of NResult, but nothing here links a
	 * row's values to those totals.
	 */
	private String allnum;
	private String lockmoney;
	private String locknum;

	public String getdPlayTime() {
		return dPlayTime;
	}
	public void setdPlayTime(String dPlayTime) {
		this.dPlayTime = dPlayTime;
	}

	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
	}

	public String getAllnum() {
		return allnum;
	}
	public void setAllnum(String allnum) {
		this.allnum = allnum;
	}

	public String getLockmoney() {
		return lockmoney;
	}
	public void setLockmoney(String lockmoney) {
		this.lockmoney = lockmoney;
	}

	public String getLocknum() {
		return locknum;
	}
	public void setLocknum(String locknum) {
		this.locknum = locknum;
	}

}
