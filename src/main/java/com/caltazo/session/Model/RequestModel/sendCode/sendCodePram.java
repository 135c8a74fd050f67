/*
 * Carries the single String sPhone, which is null until setsPhone is called.
 */
package com.caltazo.session.Model.RequestModel.sendCode;

public class sendCodePram {

    /**
     * Package-private, so classes in this package can use it without the accessors.
     */
    String sPhone;

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }
}
