/*
 * Single-field request holder. The id is a String, so it is passed back without conversion.
 */
package com.caltazo.session.Model.RequestModel.updateManageStatus;

/**
 * id of the message to mark as read, as the list returned it.
 */
public class updateManageStatusParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
