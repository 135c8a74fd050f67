/*
 * Holds lockid and buttonType for saving order info; both are plain ints that read 0 until they
 * are set.
 */
package com.caltazo.session.Model.RequestModel.saveOrderInfo;

public class saveOrderInfoParam {
    private int lockid;
    /**
     * This field is public, so callers can read or write it directly as well as through the
     * accessors.
     */
    public int buttonType;

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }
}
