/*
 * Describes one item as mostly String fields plus an int actStatus and a double proportion. Fields
 * are declared next to their accessors rather than grouped at the top. Every accessor reads or
 * writes its own field directly with no parsing, so counts, amounts and dates held as text stay as
 * the text received. Unset Strings read null, actStatus reads 0 and proportion reads 0.0.
 */
package com.caltazo.session.Model.ResponseModel.SzLAct;

public class ProjectItem {
    /**
     * actStatus is an int, while statusname further down is a separate String, and nothing here
     * keeps the two in step.
     */
    private int actStatus;
    private String minLocks;//锁场次数

    /**
     * proportion is used here before its declaration below; Java allows this because a field's
     * position does not matter to the method bodies that use it.
     */
    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }
    private double proportion;

    public void setMinLocks(String minLocks) {
        this.minLocks = minLocks;
    }

    public String getMinLocks() {
        return minLocks;
    }

    /**
     * maxLocks and minLocks are independent strings with no ordering or numeric check between
     * them.
     */
    private String maxLocks;//堂数上限

    public void setMaxLocks(String maxLocks) {
        this.maxLocks = maxLocks;
    }

    public String getMaxLocks() {
        return maxLocks;
    }

    private String cinemaSelType;//影院选择类型

    public void setCinemaSelType(String cinemaSelType) {
        this.cinemaSelType = cinemaSelType;
    }

    public String getCinemaSelType() {
        return cinemaSelType;
    }

    private String rmSellType;//影厅选择类型

    public void setRmSellType(String rmSellType) {
        this.rmSellType = rmSellType;
    }

    public String getRmSellType() {
        return rmSellType;
    }

    private String aid;//活动aid

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }

    /**
     * These six fields share one block and get their accessors further down. All of them are text,
     * including lockmoney, fwmoney, allnum and locknum.
     */
    private String jd;
    private String time;
    private String lockmoney;
    private String fwmoney;
    private String allnum;
    private String locknum;
    private String url;//图片名称

    public int getActStatus() {
        return actStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    private String createtime;

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    private String statusname;

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getStatusname() {
        return statusname;
    }

    /**
     * actnum here is a String, while the Actnum counter on NResult in this package is an int; they
     * are separate fields on different classes.
     */
    private String actnum;//活动编号
    private String actName;

    public void setActnum(String actnum) {
        this.actnum = actnum;
    }

    public String getActnum() {
        return actnum;
    }

    public void setJd(String jd) {
        this.jd = jd;

    }

    public String getJd() {
        return jd;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setLockmoney(String lockmoney) {
        this.lockmoney = lockmoney;
    }

    public String getLockmoney() {
        return lockmoney;
    }

    public void setFwmoney(String fwmoney) {
        this.fwmoney = fwmoney;
    }

    public String getFwmoney() {
        return fwmoney;
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }

    public String getAllnum() {
        return allnum;
    }

    public void setLocknum(String locknum) {
        this.locknum = locknum;
    }

    public String getLocknum() {
        return locknum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * hourSection, limitCost and startDate are stored as raw text, and no format is checked when
     * they are set.
     */
    private String hourSection;

    public void setHourSection(String hourSection) {
        this.hourSection = hourSection;
    }

    public String getHourSection() {
        return hourSection;
    }

    private String limitCost;

    public void setLimitCost(String limitCost) {
        this.limitCost = limitCost;
    }

    public String getLimitCost() {
        return limitCost;
    }

    private String startDate;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * actName is declared up beside actnum, but its accessors come last in the class.
     */
    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActName() {
        return actName;
    }

}
