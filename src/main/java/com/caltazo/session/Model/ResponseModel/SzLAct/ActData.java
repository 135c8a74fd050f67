/*
 * Groups the values behind one chart: two position strings, four int counters, two double
 * proportions and an int showall. Nothing is computed here. The proportions are stored values and
 * are not derived from the counters, so each getter returns exactly what was last set.
 */
package com.caltazo.session.Model.ResponseModel.SzLAct;

public class ActData {
    /**
     * The two position fields are plain text and read null until set, while every numeric field
     * below starts at 0.
     */
    private String emptyPosion;
    private String noemptyPosion;
    /**
     * The counters are int, so each one reads 0 both when never set and when set to zero, and a
     * caller cannot tell these two cases apart.
     */
    private int totalepmty;
    private int totalnoepmty;
    private int lockepmty;
    private int locknoepmty;
    /**
     * The proportions are doubles stored as given; no range is enforced and they read 0.0 until
     * set.
     */
    private double emptyproportion;
    private double noemptyproportion;
    private int showall;

    public String getEmptyPosion() {
        return emptyPosion;
    }

    public void setEmptyPosion(String emptyPosion) {
        this.emptyPosion = emptyPosion;
    }

    public String getNoemptyPosion() {
        return noemptyPosion;
    }

    public void setNoemptyPosion(String noemptyPosion) {
        this.noemptyPosion = noemptyPosion;
    }

    public double getEmptyproportion() {
        return emptyproportion;
    }

    public void setEmptyproportion(double emptyproportion) {
        this.emptyproportion = emptyproportion;
    }

    public double getNoemptyproportion() {
        return noemptyproportion;
    }

    public void setNoemptyproportion(double noemptyproportion) {
        this.noemptyproportion = noemptyproportion;
    }

    public void setLocknoepmty(int locknoepmty) {
        this.locknoepmty = locknoepmty;
    }

    public int getLocknoepmty() {
        return locknoepmty;
    }

    public void setLockepmty(int lockepmty) {
        this.lockepmty = lockepmty;
    }

    public int getLockepmty() {
        return lockepmty;
    }

    public int getTotalnoepmty() {
        return totalnoepmty;
    }

    public void setTotalnoepmty(int totalnoepmty) {
        this.totalnoepmty = totalnoepmty;
    }

    public void setTotalepmty(int totalepmty) {
        this.totalepmty = totalepmty;
    }

    public int getTotalepmty() {
        return totalepmty;
    }

    public void setShowall(int showall) {
        this.showall = showall;
    }

    public int getShowall() {
        return showall;
    }
}
