/*
 * Wraps a single boolean flag that reads false until setIsNoLookNum is called.
 */
package com.caltazo.session.Model.ResponseModel.getManageStatusModel;

public class NResult {

    private boolean isNoLookNum;

    public void setIsNoLookNum(boolean isNoLookNum) {
        this.isNoLookNum = isNoLookNum;
    }

    public boolean getIsNoLookNum() {
        return isNoLookNum;
    }

}
