/*
 * Filter and paging values for the order list requests: the requesting user, an optional checked
 * user and manager, a date, the project, a status, the page and the search text.
 */
package com.caltazo.session.Model.RequestModel.getOrderList;

/**
 * Shared by getOrderList, getBoosOrderList and getManageOrderList. Unset ints are sent as 0 and
 * unset strings are left out.
 */
public class getOrderListRequestParam {
    private int uid;
    private int checkedUid;
    /**
     * An unpicked checked user or manager goes out as 0, the int default, because these fields
     * cannot be null.
     */
    private int checkedManageUid;
    private String date;
    private int projectid;
    private int status;
    /**
     * page has no lower bound. This class never advances it, so the caller sets the page number
     * for each load.
     */
    private int page;
    /**
     * searData and date are Strings, so unlike the ints they can be unset. An empty string set
     * here is not null and so does not count as unset.
     */
    private String searData;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCheckedUid() {
        return checkedUid;
    }

    public void setCheckedUid(int checkedUid) {
        this.checkedUid = checkedUid;
    }

    public int getCheckedManageUid() {
        return checkedManageUid;
    }

    public void setCheckedManageUid(int checkedManageUid) {
        this.checkedManageUid = checkedManageUid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearData() {
        return searData;
    }

    public void setSearData(String searData) {
        this.searData = searData;
    }
}
