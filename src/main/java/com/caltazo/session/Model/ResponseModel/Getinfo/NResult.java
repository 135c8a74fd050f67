/*
 * Result payload of the Getinfo envelope, holding flags, identifiers and mostly text-typed
 * counters and times, plus three lists: timeinfo strings, citypro items and GetinfoItem rows. Each
 * accessor reads or writes one field with no checks. The list setters keep the caller's list
 * reference rather than a copy, so later changes to that list show through the getter. dPlayTime
 * has two accessor pairs that share the same field.
 */
package com.caltazo.session.Model.ResponseModel.Getinfo;

import java.util.List;

public class NResult {

		private boolean isfirst;

		private String maincontent;

		private String createtime;

		/**
		 * projectid, uid and type are ints, so an unset value reads 0 and cannot be told apart
		 * from a real 0.
		 */
		private int projectid;

		private int uid;

		/**
		 * Read through isIshistory, while isfirst uses getIsfirst; both are false when never set.
		 */
		private boolean ishistory ;//是否是历史数据

		public boolean isIshistory() {
			return ishistory;
		}

		public void setIshistory(boolean ishistory) {
			this.ishistory = ishistory;
		}

		/**
		 * Stored by reference and null until set, so check it before iterating.
		 */
		private List<String> timeinfo;

		private String hour;

		private int type;

		private String city;

		private String emptynum;

		public String getAddednum() {
			return addednum;
		}

		public void setAddednum(String addednum) {
			this.addednum = addednum;
		}

		private String optimizednum;

		private String addednum;

		private List<CityproItem> citypro;

		private String time;

		private String searchtime;

		/**
		 * Rows of per-entry counts; null until setList is called.
		 */
		private List<GetinfoItem> list;

		/**
		 * getdPlayTime and getDPlayTime both return this value, and either setter overwrites it,
		 * so a write through one pair is seen by the other.
		 */
		private String dPlayTime;

		private String sumnum;


		public List<String> getTimeinfo() {
			return timeinfo;
		}

		public void setTimeinfo(List<String> timeinfo) {
			this.timeinfo = timeinfo;
		}

		public List<CityproItem> getCitypro() {
			return citypro;
		}

		public void setCitypro(List<CityproItem> citypro) {
			this.citypro = citypro;
		}

		public String getSearchtime() {
			return searchtime;
		}

		public void setSearchtime(String searchtime) {
			this.searchtime = searchtime;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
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

		public String getOptimizednum() {
			return optimizednum;
		}

		public void setOptimizednum(String optimizednum) {
			this.optimizednum = optimizednum;
		}

		public String getEmptynum() {
			return emptynum;
		}

		public void setEmptynum(String emptynum) {
			this.emptynum = emptynum;
		}

		public void setIsfirst(boolean isfirst){
			this.isfirst = isfirst;
		}
		public boolean getIsfirst(){
			return this.isfirst;
		}
		public void setDPlayTime(String dPlayTime){
			this.dPlayTime = dPlayTime;
		}
		public String getDPlayTime(){
			return this.dPlayTime;
		}
		public void setSumnum(String sumnum){
			this.sumnum = sumnum;
		}
		public String getSumnum(){
			return this.sumnum;
		}
		public void setMaincontent(String maincontent){
			this.maincontent = maincontent;
		}
		public String getMaincontent(){
			return this.maincontent;
		}
		public void setHour(String hour){
			this.hour = hour;
		}
		public String getHour(){
			return this.hour;
		}
		public void setUid(int uid){
			this.uid = uid;
		}
		public int getUid(){
			return this.uid;
		}
		public void setProjectid(int projectid){
			this.projectid = projectid;
		}
		public int getProjectid(){
			return this.projectid;
		}
		public void setCreatetime(String createtime){
			this.createtime = createtime;
		}
		public String getCreatetime(){
			return this.createtime;
		}
		public void setType(int type){
			this.type = type;
		}
		public int getType(){
			return this.type;
		}
		public void setList(List<GetinfoItem> list){
			this.list = list;
		}
		public List<GetinfoItem> getList(){
			return this.list;
		}

}
