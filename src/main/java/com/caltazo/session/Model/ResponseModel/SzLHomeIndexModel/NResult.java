/*
 * Result body nested in SzLHomeIndexModel. It holds activity counts and amounts as text, a boolean
 * flag, a ChartData block, a list of date strings and several labels. dPlayTime and sImageUrl each
 * have two accessor pairs, and ishaveAct has both an is- and a get- reader. Every pair works on
 * the same field, so whichever setter runs last decides the value. Unset Strings and objects read
 * null and the flag reads false.
 */
package com.caltazo.session.Model.ResponseModel.SzLHomeIndexModel;

import java.util.List;

public class NResult {
    /**
     * doAct and FinshAct are Strings here, while the result in the SzLAct package holds same-named
     * counters as int.
     */
    private String doAct;//进行中活动
    private String FinshAct; //结束活动
    private String sytotal;
    private String sImageUrl;
    private String dPlayTime;
    private String searchTime;
    private String lockmoney;//铁牌收益
    private boolean ishaveAct;//是否有活动
    private ChartData data;
    private List<String> roommoviedate;
    private String ProName;

    /**
     * The accessors for actCost and totalroomNum come before their field declarations, which Java
     * allows because field order does not affect method bodies.
     */
    public String getActCost() {
        return actCost;
    }

    public void setActCost(String actCost) {
        this.actCost = actCost;
    }

    //    最低ID活动金额
    private String actCost;

    public String getSytotal() {
        return sytotal;
    }

    public void setSytotal(String sytotal) {
        this.sytotal = sytotal;
    }

    public String getTotalroomNum() {
        return totalroomNum;
    }

    public void setTotalroomNum(String totalroomNum) {
        this.totalroomNum = totalroomNum;
    }

    //总数
    private String totalroomNum;

    public String getProName() {
        return ProName;
    }

    /**
     * ProName starts with a capital letter, so the parameter proName differs in case and the
     * assignment reaches the field without this.
     */
    public void setProName(String proName) {
        ProName = proName;
    }

    /**
     * getdPlayTime and setdPlayTime share the dPlayTime field with getDPlayTime and setDPlayTime
     * further down. Under JavaBeans naming, the lowercase-d pair names the property dPlayTime and
     * the uppercase pair names DPlayTime.
     */
    public String getdPlayTime() {
        return dPlayTime;
    }

    public void setdPlayTime(String dPlayTime) {
        this.dPlayTime = dPlayTime;
    }

    /**
     * The same doubling applies to sImageUrl: getsImageUrl and getSImageUrl return one field, and
     * setsImageUrl and setSImageUrl both write it.
     */
    public String getsImageUrl() {
        return sImageUrl;
    }

    public void setsImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    /**
     * isIshaveAct and getIshaveAct below both return ishaveAct; for a primitive boolean, the is-
     * form is the standard bean reader.
     */
    public boolean isIshaveAct() {
        return ishaveAct;
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
    }

    public String getLockmoney() {
        return lockmoney;
    }

    public void setLockmoney(String lockmoney) {
        this.lockmoney = lockmoney;
    }

    public String getFinshAct() {
        return FinshAct;
    }

    public void setFinshAct(String finshAct) {
        FinshAct = finshAct;
    }

    public String getDoAct() {
        return doAct;
    }

    public void setDoAct(String doAct) {
        this.doAct = doAct;
    }

    /**
     * Writes the same field as setdPlayTime, so the two setters overwrite each other.
     */
    public void setDPlayTime(String dPlayTime) {
        this.dPlayTime = dPlayTime;
    }

    public String getDPlayTime() {
        return dPlayTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public String getSearchTime() {
        return searchTime;
    }

    /**
     * Writes the same field as setsImageUrl; only the parameter's case differs.
     */
    public void setSImageUrl(String SImageUrl) {
        this.sImageUrl = SImageUrl;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setRoommoviedate(List<String> roommoviedate) {
        this.roommoviedate = roommoviedate;
    }

    public List<String> getRoommoviedate() {
        return roommoviedate;
    }

    public void setIshaveAct(boolean ishaveAct) {
        this.ishaveAct = ishaveAct;
    }

    public boolean getIshaveAct() {
        return ishaveAct;
    }

}
