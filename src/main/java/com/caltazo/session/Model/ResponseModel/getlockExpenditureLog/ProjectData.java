/*
 * Carries a project's cumulative spending summary, mixing whole-number amounts, a percentage and
 * text-formatted values, with no logic beyond getters and setters.
 */
package com.caltazo.session.Model.ResponseModel.getlockExpenditureLog;

/**
 * 当前累计支出
 * projectData
 */
public class ProjectData {

    // 操作次数
    private int count;
    // 剩余金额
    private long surplusPrice;
    // 占比(%)
    private double proportion;
    // 当前累计支出
    private String wcPrice;
    // 操作时间
    private String createTime;

    /**
     * Kept as a long like surplusPrice, while the cumulative spend wcPrice is a String, so
     * comparing them needs parsing first.
     */
    private long actCost;

    public void setActCost(long actCost) {
        this.actCost = actCost;
    }

    public long getActCost() {
        return actCost;
    }

    /**
     * Stored as text, so any number formatting comes from whoever sets it.
     */
    public void setWcPrice(String wcPrice) {
        this.wcPrice = wcPrice;
    }

    public String getWcPrice() {
        return wcPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setSurplusPrice(long surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public long getSurplusPrice() {
        return surplusPrice;
    }

    /**
     * Holds a percentage, so 25.5 means 25.5%, not a 0 to 1 fraction.
     */
    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public double getProportion() {
        return proportion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
