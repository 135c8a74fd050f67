/*
 * Carries one entry as five String fields: actCost, createtime, ishavefw, title and type. Nothing
 * is parsed or checked, so each value, actCost included, stays the exact text it was given. Each
 * getter returns null until its setter runs.
 */
package com.caltazo.session.Model.ResponseModel.SelProPriceModel;

public class SelProPriceItem {
    private String actCost;

    private String createtime;

    private String ishavefw;

    private String title;
    private String type;
    /**
     * type is declared and accessed apart from the other four fields but behaves the same: the
     * setter stores the value and the getter returns it unchanged.
     */
    public void setType(String type){
        this. type= type;
    }
    public String getType(){
        return this.type;
    }
    public void setActCost(String actCost) {
        this.actCost = actCost;
    }

    public String getActCost() {
        return actCost;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setIshavefw(String ishavefw) {
        this.ishavefw = ishavefw;
    }

    public String getIshavefw() {
        return ishavefw;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
