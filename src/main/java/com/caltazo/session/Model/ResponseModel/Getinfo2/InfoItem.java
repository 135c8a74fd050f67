/*
 * Backs one summary row: two display strings, a colour string and a flag for the tip icon.
 */
package com.caltazo.session.Model.ResponseModel.Getinfo2;

/**
 * One summary row: title and value text, the value's colour as a "#RRGGBB" string (parsed with
 * Color.parseColor, so it must not be null), and whether the row has a tip icon.
 */
public class InfoItem {
    private String title;
    private String subtitle;
    /**
     * Stored as given. A value such as "#1A2B3C" parses, while null or a malformed string makes
     * Color.parseColor throw.
     */
    private String color;
    /**
     * showInfo reads false when absent, so the row has no tip icon unless the reply sets it.
     */
    private boolean showInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isShowInfo() {
        return showInfo;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }
}
