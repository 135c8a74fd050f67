/*
 * Holds one project's summary for the management view: int ids for role, pId, managing user,
 * project and user, and money, count and ratio values as Strings. No value is computed here.
 * surplusPrice, actcost, lockOrderPrice, userBudgetPrice and the wc and room values are kept
 * exactly as set, so their consistency depends on whoever fills them. Int fields read 0 when
 * unset, so an id of 0 cannot be told apart from a missing one.
 */
package com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo;

public class ProjectData {

	private int role_id;
	private int pId;
	private int manageUid;
	private int projectid;
	private String budgetPrice;
	private String addPrice;
	private String user_name;
	private String user_realname;
	private String sAreaName;
	private int user_id;
	/**
	 * Stored as given, not worked out here from budgetPrice, addPrice and actcost.
	 */
	private String surplusPrice;//总剩余
	private String actcost;  //项目实际花费

	public String getUserBudgetPrice() {
		return userBudgetPrice;
	}

	public void setUserBudgetPrice(String userBudgetPrice) {
		this.userBudgetPrice = userBudgetPrice;
	}

	/**
	 * Kept apart from budgetPrice; neither value is derived from the other.
	 */
	private String userBudgetPrice;



	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getActcost() {
		return actcost;
	}

	public void setActcost(String actcost) {
		this.actcost = actcost;
	}

	public String getLockOrderPrice() {
		return lockOrderPrice;
	}

	public void setLockOrderPrice(String lockOrderPrice) {
		this.lockOrderPrice = lockOrderPrice;
	}

	private String lockOrderPrice; //订单总计

	public void setRole_id(int role_id) {
		this.role_id = role_id;
	}

	public int getRole_id() {
		return role_id;
	}

	public void setPId(int pId) {
		this.pId = pId;
	}

	public int getPId() {
		return pId;
	}

	public void setManageUid(int manageUid) {
		this.manageUid = manageUid;
	}

	public int getManageUid() {
		return manageUid;
	}

	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}

	public int getProjectid() {
		return projectid;
	}

	public void setBudgetPrice(String budgetPrice) {
		this.budgetPrice = budgetPrice;
	}

	public String getBudgetPrice() {
		return budgetPrice;
	}

	public void setAddPrice(String addPrice) {
		this.addPrice = addPrice;
	}

	public String getAddPrice() {
		return addPrice;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_realname(String user_realname) {
		this.user_realname = user_realname;
	}

	public String getUser_realname() {
		return user_realname;
	}

	public void setSAreaName(String sAreaName) {
		this.sAreaName = sAreaName;
	}

	public String getSAreaName() {
		return sAreaName;
	}

	public String getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(String roomCount) {
		this.roomCount = roomCount;
	}

	/**
	 * A count held as a String, like wcNum, so it must be parsed before any arithmetic.
	 */
	private String roomCount;

	public String getWcPrice() {
		return wcPrice;
	}

	public void setWcPrice(String wcPrice) {
		this.wcPrice = wcPrice;
	}

	private String wcPrice;

	public String getWcNum() {
		return wcNum;
	}

	public void setWcNum(String wcNum) {
		this.wcNum = wcNum;
	}

	private String wcNum;

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    /**
     * A String here, while the ProjectData in the getProjectUserInfo package holds proportion as
     * Object, so code that reads one cannot be reused as-is for the other.
     */
    private String proportion;

}
