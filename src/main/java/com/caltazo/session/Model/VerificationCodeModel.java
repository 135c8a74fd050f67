/*
 * Maps the reply envelope: a numeric code, a message for the user and a nested data object. code
 * reads 0 when never set, the same value as success, so a reply without a code reads the same as a
 * sent SMS.
 */
package com.caltazo.session.Model;

/**
 * Reply of the registerCode form post: code 0 means the SMS was sent; message is shown otherwise.
 * The code itself goes only to the phone: the server checks what the user types.
 */
public class VerificationCodeModel {
    private int code;
    private String message;
    /**
     * data itself may be null, so check getData() before calling getVcode().
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * data of the reply; vcode is null when the server sends none.
     */
    public static class Data {
        private String vcode;

        public String getVcode() {
            return vcode;
        }

        public void setVcode(String vcode) {
            this.vcode = vcode;
        }
    }
}
