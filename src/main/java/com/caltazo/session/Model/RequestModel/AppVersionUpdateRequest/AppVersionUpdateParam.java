/*
 * Holds the two strings sent with the version check. Both fields start null, and the setters store
 * any value, empty or null, without checks.
 */
package com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest;

/**
 * Platform name (for example "Android") and the current version string for getVersion.
 */
public class AppVersionUpdateParam {
    private String type;
    private String version;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
