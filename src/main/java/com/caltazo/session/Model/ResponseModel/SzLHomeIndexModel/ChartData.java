/*
 * Bundles the data for one chart: a list of DataList points, a list of Y strings, int counts,
 * String scale values and double proportions. Nothing is computed here. Each count, scale and
 * proportion is stored as given, so whoever fills the object must keep them consistent. list and Y
 * are separate lists, and nothing checks that their sizes match.
 */
package com.caltazo.session.Model.ResponseModel.SzLHomeIndexModel;

import java.util.List;

public class ChartData {
    //x轴
    private List<DataList> list;
    //    y轴
    private List<String> Y;
    /**
     * The counts are int and read 0 when unset. The scale fields beside them are Strings, so a
     * value like allPlayNumScale stays as text next to the int allPlaynum.
     */
    private int allnum;//所有影厅场次
    private String EmptyPlayNumScale;//光场排期率
    private int EmptyPlayNum;//零上座场次
    private String allPlayNumScale;//总排期率
    private int allPlaynum;//总排期场次
    private double playNumPropo;//排期率占比
    private double EmptyNumPropo;//上座率占比
    /**
     * These two proportions have no inline note; like the others, they are doubles that read 0.0
     * until set.
     */
    private double EmptyPlayNumProportion;
    private double allPlaynumProportion;

    public double getPlayNumPropo() {
        return playNumPropo;
    }

    public void setPlayNumPropo(double playNumPropo) {
        this.playNumPropo = playNumPropo;
    }

    public double getEmptyNumPropo() {
        return EmptyNumPropo;
    }

    /**
     * Fields that start with an uppercase letter, such as EmptyNumPropo, are assigned without
     * this. because the lowercase parameter differs in case. Renaming the parameter to the field's
     * exact name would need this. to avoid a self-assignment.
     */
    public void setEmptyNumPropo(double emptyNumPropo) {
        EmptyNumPropo = emptyNumPropo;
    }

    public double getEmptyPlayNumProportion() {
        return EmptyPlayNumProportion;
    }

    public void setEmptyPlayNumProportion(double emptyPlayNumProportion) {
        EmptyPlayNumProportion = emptyPlayNumProportion;
    }

    public double getAllPlaynumProportion() {
        return allPlaynumProportion;
    }

    public void setAllPlaynumProportion(double allPlaynumProportion) {
        this.allPlaynumProportion = allPlaynumProportion;
    }

    public List<String> getY() {
        return Y;
    }

    /**
     * Y is a single capital letter, so the parameter y differs only in case and the plain
     * assignment reaches the field.
     */
    public void setY(List<String> y) {
        Y = y;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setEmptyPlayNumScale(String EmptyPlayNumScale) {
        this.EmptyPlayNumScale = EmptyPlayNumScale;
    }

    public String getEmptyPlayNumScale() {
        return EmptyPlayNumScale;
    }

    public void setEmptyPlayNum(int EmptyPlayNum) {
        this.EmptyPlayNum = EmptyPlayNum;
    }

    public int getEmptyPlayNum() {
        return EmptyPlayNum;
    }

    public void setAllPlayNumScale(String allPlayNumScale) {
        this.allPlayNumScale = allPlayNumScale;
    }

    public String getAllPlayNumScale() {
        return allPlayNumScale;
    }

    public void setAllPlaynum(int allPlaynum) {
        this.allPlaynum = allPlaynum;
    }

    public int getAllPlaynum() {
        return allPlaynum;
    }

    /**
     * Returns the stored list reference itself, or null if setList was never called.
     */
    public List<DataList> getList() {
        return this.list;
    }

    public void setList(List<DataList> list) {
        this.list = list;
    }

}
