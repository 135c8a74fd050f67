/*
 * Holds two Strings, excelurl and filename, stored and returned as given.
 */
package com.caltazo.session.Model.ResponseModel.GetLockorder;

public class NResult {
	private String excelurl;
	private String filename;

	public void setExcelurl(String excelurl) {
		this.excelurl = excelurl;
	}
	public String getExcelurl() {
		return excelurl;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getFilename() {
		return filename;
	}

}
