/*
 * Carries the five values nested under CancellationModel (iUserID, reason, sPhone, eStatus and
 * eStatusContent), each stored and returned as given.
 */
package com.caltazo.session.Model.ResponseModel.Cancellation;

public class NResult {
	private String iUserID;
	private String reason;
	private String sPhone;
	/**
	 * eStatus and eStatusContent are separate fields, and setting one never updates the other, so
	 * callers must keep them consistent.
	 */
	private int eStatus;
	private String eStatusContent;

	public void setIUserID(String iUserID) {
		this.iUserID = iUserID;
	}
	public String getIUserID() {
		return iUserID;
	}

	public void setSPhone(String sPhone) {
		this.sPhone = sPhone;
	}
	public String getSPhone() {
		return sPhone;
	}

	public void setEStatusContent(String eStatusContent) {
		this.eStatusContent = eStatusContent;
	}
	public String getEStatusContent() {
		return eStatusContent;
	}

	public void setEStatus(int eStatus) {
		this.eStatus = eStatus;
	}
	public int getEStatus() {
		return eStatus;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getReason() {
		return reason;
	}

}
