/*
 * Reply payload for a sheet export: the address to fetch and the file name to save it under.
 */
package com.caltazo.session.Model.ResponseModel.getDownloadPathModel;

/**
 * dlPath is the sheet's download address, empty when there is nothing to download; fileName is
 * the name to save it under.
 */
public class NResult {
    /**
     * Check for both null and empty before downloading, because an absent field reads null rather
     * than empty.
     */
    private String dlPath;
    private String fileName;

    public String getDlPath() {
        return dlPath;
    }

    public void setDlPath(String dlPath) {
        this.dlPath = dlPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
