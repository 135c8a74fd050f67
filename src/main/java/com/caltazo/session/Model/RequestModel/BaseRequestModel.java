/*
 * Plain holder of three strings that every request model gets by inheritance. Subclasses such as
 * LoginRequestModel add only their param field, so these values sit beside it in one object.
 */
package com.caltazo.session.Model.RequestModel;

/**
 * Common envelope of every JSON request: type names the API call, key and time are filled in by
 * NetUtil just before the object is serialised. Subclasses add their own param.
 */
public class BaseRequestModel {
    private String type;
    /**
     * key and time start null, so a request that is built but never passed through NetUtil carries
     * neither.
     */
    private String key;
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
