/*
 * Payload shared by two day-info replies. It bundles header texts, a history flag, and four lists
 * that feed the summary rows, the per-slot rows and the limit overlay. Each part of the screen
 * reads its own list, so every list may be null when the reply leaves it out.
 */
package com.caltazo.session.Model.ResponseModel.Getinfo2;

import com.caltazo.session.Model.ResponseModel.Getinfo.GetinfoItem;
import java.util.List;

/**
 * Payload of FirstDayGoldInfo and adminDayInfo. info backs the summary rows (types 1 to 3) and
 * list the per-slot rows of other types; showlist (type 4) and showinfo back the limit overlay.
 * sumnum is text, as in Getinfo.NResult. The accessors of dPlayTime are getdPlayTime and
 * setdPlayTime; ishistory is read through isIshistory. Lists are null when absent.
 */
public class NResult {
    private String title;
    /**
     * sumnum is a String, so a value such as "12" is shown as received, and any arithmetic needs
     * an explicit parse first.
     */
    private String sumnum;
    private String time;
    private String dPlayTime;
    private String searchtime;
    /**
     * Reads false when the reply leaves it out, so such a reply reads as not historical.
     */
    private boolean ishistory;
    private String showtitle;
    /**
     * Setters store the caller's list without copying, so later edits to that list show here as
     * well.
     */
    private List<InfoItem> info;
    /**
     * This field reuses GetinfoItem from the Getinfo package, so changing that class also changes
     * how these rows parse.
     */
    private List<GetinfoItem> list;
    private List<ShowItem> showlist;
    /**
     * showinfo holds plain strings, unlike showlist, whose items carry a province, cities and an
     * open flag.
     */
    private List<String> showinfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSumnum() {
        return sumnum;
    }

    public void setSumnum(String sumnum) {
        this.sumnum = sumnum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getdPlayTime() {
        return dPlayTime;
    }

    public void setdPlayTime(String dPlayTime) {
        this.dPlayTime = dPlayTime;
    }

    public String getSearchtime() {
        return searchtime;
    }

    public void setSearchtime(String searchtime) {
        this.searchtime = searchtime;
    }

    public boolean isIshistory() {
        return ishistory;
    }

    public void setIshistory(boolean ishistory) {
        this.ishistory = ishistory;
    }

    public String getShowtitle() {
        return showtitle;
    }

    public void setShowtitle(String showtitle) {
        this.showtitle = showtitle;
    }

    public List<InfoItem> getInfo() {
        return info;
    }

    public void setInfo(List<InfoItem> info) {
        this.info = info;
    }

    public List<GetinfoItem> getList() {
        return list;
    }

    public void setList(List<GetinfoItem> list) {
        this.list = list;
    }

    public List<ShowItem> getShowlist() {
        return showlist;
    }

    public void setShowlist(List<ShowItem> showlist) {
        this.showlist = showlist;
    }

    public List<String> getShowinfo() {
        return showinfo;
    }

    public void setShowinfo(List<String> showinfo) {
        this.showinfo = showinfo;
    }
}
