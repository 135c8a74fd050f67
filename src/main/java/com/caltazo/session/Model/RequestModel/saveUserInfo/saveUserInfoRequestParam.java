/*
 * Carries the account form for creating or editing a user: area, real name, login name, two price
 * texts, and three ints whose use depends on the request. Both requests share this one class, so
 * each caller fills only the fields its request reads and leaves the rest at 0 or null.
 */
package com.caltazo.session.Model.RequestModel.saveUserInfo;

/**
 * Shared by addUserInfo (user_id is the creator) and saveUserInfo (uid is the edited account,
 * isoverflow 1 to 4). Prices stay text as typed. The accessors of sAreaName are getsAreaName and
 * setsAreaName.
 */
public class saveUserInfoRequestParam {
    private String sAreaName;
    private String user_realname;
    /**
     * user_id and uid are separate fields, so setting one never changes the other. Which one names
     * the account depends on the request sent.
     */
    private int user_id;
    private int uid;
    /**
     * Unset, isoverflow reads 0, below the documented 1 to 4 range, and nothing here rejects
     * values outside that range.
     */
    private int isoverflow;
    private String user_name;
    /**
     * Both prices are Strings, so "1000" and "abc" are stored alike; this class makes no number
     * check.
     */
    private String budgetPrice;
    private String addbudgetPrice;

    public String getsAreaName() {
        return sAreaName;
    }

    public void setsAreaName(String sAreaName) {
        this.sAreaName = sAreaName;
    }

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIsoverflow() {
        return isoverflow;
    }

    public void setIsoverflow(int isoverflow) {
        this.isoverflow = isoverflow;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getBudgetPrice() {
        return budgetPrice;
    }

    public void setBudgetPrice(String budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public String getAddbudgetPrice() {
        return addbudgetPrice;
    }

    public void setAddbudgetPrice(String addbudgetPrice) {
        this.addbudgetPrice = addbudgetPrice;
    }
}
