/*
 * Result payload for ProSelInfoModel, holding an isset flag, an int actCost, several text fields
 * for money, counts, times and a name, plus a list of SerchItem rows. Accessors hold no logic, and
 * the list setter keeps the given reference.
 */
package com.caltazo.session.Model.ResponseModel.ProSelInfo;

import java.util.List;

public class NResult {

		/**
		 * Read through getIsset rather than an is-prefixed getter; false by default.
		 */
		private boolean isset;

		/**
		 * Only actCost is numeric here; lockmoney, locknum and allnum are strings and need parsing
		 * before arithmetic.
		 */
		private int actCost;

		private String dPlayTime;

		private String time;

		private String lockmoney;

		private String locknum;

		private String serchtime;

		private String setdata;

		private String allnum;

		private String sMovieName;


		/**
		 * Null until setList is called, so check it before iterating.
		 */
		private List<SerchItem> list;

		public void setActCost(int actCost){
			this.actCost = actCost;
		}
		public int getActCost(){
			return this.actCost;
		}

		public void setSMovieName(String sMovieName){
			this.sMovieName = sMovieName;
		}
		public String getSMovieName(){
			return this.sMovieName;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getTime() {
			return time;
		}

		public void setDPlayTime(String dPlayTime){
			this.dPlayTime = dPlayTime;
		}
		public String getDPlayTime(){
			return this.dPlayTime;
		}
		public void setAllnum(String allnum){
			this.allnum = allnum;
		}
		public String getAllnum(){
			return this.allnum;
		}
		public void setLockmoney(String lockmoney){
			this.lockmoney = lockmoney;
		}
		public String getLockmoney(){
			return this.lockmoney;
		}
		public void setLocknum(String locknum){
			this.locknum = locknum;
		}
		public String getLocknum(){
			return this.locknum;
		}
		public void setIsset(boolean isset){
			this.isset = isset;
		}
		public boolean getIsset(){
			return this.isset;
		}
		public void setSetdata(String setdata){
			this.setdata = setdata;
		}
		public String getSetdata(){
			return this.setdata;
		}
		public void setSerchtime(String serchtime){
			this.serchtime = serchtime;
		}
		public String getSerchtime(){
			return this.serchtime;
		}
		public void setList(List<SerchItem> list){
			this.list = list;
		}
		public List<SerchItem> getList(){
			return this.list;
		}

}
