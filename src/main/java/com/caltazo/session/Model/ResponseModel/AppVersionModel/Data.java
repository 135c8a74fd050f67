/*
 * Holds four mutable values (target, message, force and a nested Url object), each read and
 * written only through its own getter and setter, with no checks.
 */
package com.caltazo.session.Model.ResponseModel.AppVersionModel;

public class Data {
	
	private String target;
	private String message;
	/**
	 * Defaults to 0 until setForce is called, and no range is enforced.
	 */
	private int force;
	private Url url;
	public void setTarget(String target) {
		this.target = target;
	}
	public String getTarget() {
		return target;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}

	public void setForce(int force) {
		this.force = force;
	}
	public int getForce() {
		return force;
	}

	public void setUrl(Url url) {
		this.url = url;
	}
	public Url getUrl() {
		return url;
	}

}
