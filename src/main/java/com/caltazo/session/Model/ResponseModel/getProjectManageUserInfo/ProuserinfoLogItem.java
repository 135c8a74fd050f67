/*
 * One log entry holding a title, an xbudgetPrice amount and a cratetime value, all Strings kept as
 * set; its fields match those of getProjectUserInfo's Data class.
 */
package com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo;

public class ProuserinfoLogItem {

	private String title;
	private String xbudgetPrice;
	private String cratetime;

	public void setXbudgetPrice(String xbudgetPrice){
		this.xbudgetPrice = xbudgetPrice;
	}

	public String getXbudgetPrice(){
		return xbudgetPrice;
	}

	public void setCratetime(String cratetime){
		this.cratetime = cratetime;
	}

	public String getCratetime(){
		return cratetime;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}
}
