/*
 * One row of counts kept as strings (num, addnum, yhnum and emptynum) plus an stime text; NResult
 * holds a list of these rows.
 */
package com.caltazo.session.Model.ResponseModel.Getinfo;

public class GetinfoItem{

		/**
		 * Counts are stored as text, so callers must parse them before doing arithmetic; any
		 * setter accepts null, and the getter then returns null.
		 */
		private String num;

		private String stime;

		private String addnum;

		private String yhnum;


		private String emptynum;

		public String getAddnum() {
			return addnum;
		}

		public void setAddnum(String addnum) {
			this.addnum = addnum;
		}

		public String getYhnum() {
			return yhnum;
		}

		public void setYhnum(String yhnum) {
			this.yhnum = yhnum;
		}



		public void setStime(String stime){
			this.stime = stime;
		}
		public String getStime(){
			return this.stime;
		}
		public void setNum(String num){
			this.num = num;
		}
		public String getNum(){
			return this.num;
		}
		public void setEmptynum(String emptynum){
			this.emptynum = emptynum;
		}
		public String getEmptynum(){
			return this.emptynum;
		}

}
