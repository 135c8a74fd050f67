/*
 * Holds one data point for ChartData's list, and every field is a String: a name, two time
 * strings, three counts, two scale values and a type. No value is parsed or cross-checked, so each
 * count and scale is whatever text was set. Each getter returns null until its setter runs.
 */
package com.caltazo.session.Model.ResponseModel.SzLHomeIndexModel;

public class DataList {
    private String name;
    private String time;
    /**
     * These hold counts and rates as Strings, unlike the int counts in ChartData, so any
     * arithmetic on them needs parsing first.
     */
    private String PlayNum;//有排期影厅
    private String EmptyPlayNum;//零上座影厅
    private String AllNum;//所有影厅
    private String PlayNumScale;//排期率
    private String EmptyPlayNumScale;//零上座率
    private String type;
    /**
     * intime sits beside time as a separate string, and the class does not derive one from the
     * other.
     */
    private String intime;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }
    /**
     * type's accessors are written in a compact style but behave like the rest: store on set,
     * return on get.
     */
    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return this.type;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPlayNum(String PlayNum) {
        this.PlayNum = PlayNum;
    }

    public String getPlayNum() {
        return PlayNum;
    }

    public void setEmptyPlayNum(String EmptyPlayNum) {
        this.EmptyPlayNum = EmptyPlayNum;
    }

    public String getEmptyPlayNum() {
        return EmptyPlayNum;
    }

    public void setAllNum(String AllNum) {
        this.AllNum = AllNum;
    }

    public String getAllNum() {
        return AllNum;
    }

    public void setPlayNumScale(String PlayNumScale) {
        this.PlayNumScale = PlayNumScale;
    }

    public String getPlayNumScale() {
        return PlayNumScale;
    }

    public void setEmptyPlayNumScale(String EmptyPlayNumScale) {
        this.EmptyPlayNumScale = EmptyPlayNumScale;
    }

    public String getEmptyPlayNumScale() {
        return EmptyPlayNumScale;
    }

}
