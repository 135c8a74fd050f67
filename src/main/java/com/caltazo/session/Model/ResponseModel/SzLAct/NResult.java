/*
 * Result body nested in SzLActModel. It holds three ProjectItem lists, totals kept as text, int
 * activity counters, a search time, an ActData chart block and a list of date strings. No list is
 * created by default, so each list getter returns null until set, and setters keep the caller's
 * list rather than a copy. all, finsh and doing are separate fields, and nothing here checks that
 * all contains the entries of the other two.
 */
package com.caltazo.session.Model.ResponseModel.SzLAct;

import java.util.List;

public class NResult {
    private List<ProjectItem> all;
    private List<ProjectItem> finsh;
    private List<ProjectItem> doing;
    /**
     * allnum, fwmoney and lockmoney are Strings, so any amount or count arrives here as unparsed
     * text.
     */
    private String allnum;
    private String fwmoney;
    private String lockmoney;
    //锁座活动
    private int Actnum;
    //    进行中的活动
    private int doAct;
    //已结束
    private int FinshAct;
    //搜索时间
    private String searchTime;
    //计数饼状图
    private ActData actData;
    //有排片的日期
    private List<String> roommoviedate;

    /**
     * Keeps the caller's list itself, so later changes to that list show through this getter.
     */
    public void setRoommoviedate(List<String> roommoviedate) {
        this.roommoviedate = roommoviedate;
    }

    public List<String> getRoommoviedate() {
        return roommoviedate;
    }

    /**
     * The ActData object is stored by reference; it is not copied or created here, so getActData
     * returns null until set.
     */
    public void setActData(ActData actData) {
        this.actData = actData;
    }

    public ActData getActData() {
        return actData;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public String getSearchTime() {
        return searchTime;
    }

    /**
     * The field FinshAct starts with a capital letter, so this assignment reaches the field
     * without this. only because the parameter finshAct differs in case. Giving the parameter the
     * field's exact name would make the line assign the parameter to itself.
     */
    public void setFinshAct(int finshAct) {
        FinshAct = finshAct;
    }

    public int getFinshAct() {
        return FinshAct;
    }

    public void setDoAct(int doAct) {
        this.doAct = doAct;
    }

    public int getDoAct() {
        return doAct;
    }

    /**
     * The same case rule applies here: Actnum is the field and actnum is the parameter.
     */
    public void setActnum(int actnum) {
        Actnum = actnum;
    }

    public int getActnum() {
        return Actnum;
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

    public List<ProjectItem> getAll() {
        return all;
    }

    public void setAll(List<ProjectItem> all) {
        this.all = all;
    }

    public List<ProjectItem> getFinsh() {
        return finsh;
    }

    public void setFinsh(List<ProjectItem> finsh) {
        this.finsh = finsh;
    }

    public List<ProjectItem> getDoing() {
        return doing;
    }

    public void setDoing(List<ProjectItem> doing) {
        this.doing = doing;
    }

}
