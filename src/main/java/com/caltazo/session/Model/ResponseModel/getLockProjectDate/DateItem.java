/*
 * One date row with an int status. The same type serves server dates and local placeholder rows on
 * the settings screen.
 */
package com.caltazo.session.Model.ResponseModel.getLockProjectDate;

/**
 * One lock date. The date settings screen also uses it for placeholder rows whose date is
 * "请选择日期"; status 1 rows keep the add icon, status 0 rows after the first may be deleted.
 */
public class DateItem {
    private String date;
    /**
     * An absent status reads 0, which is the deletable kind except in the first row.
     */
    private int status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
