/*
 * Summary of totals in which allnum, sumnum and emptynum are ints while addsumnum and yhnum are
 * strings, so the latter two must be parsed before combining them with the former. Unset ints read
 * 0 and unset strings read null.
 */
package com.caltazo.session.Model.ResponseModel.Getinfo2;

public class Getinfo{

		private int allnum;

		private String addsumnum;

		private int sumnum;

		private int emptynum;

		private String yhnum;

		public void setAllnum(int allnum){
			this.allnum = allnum;
		}
		public int getAllnum(){
			return this.allnum;
		}
		public void setSumnum(int sumnum){
			this.sumnum = sumnum;
		}
		public int getSumnum(){
			return this.sumnum;
		}
		public void setAddsumnum(String addsumnum){
			this.addsumnum = addsumnum;
		}
		public String getAddsumnum(){
			return this.addsumnum;
		}
		public void setEmptynum(int emptynum){
			this.emptynum = emptynum;
		}
		public int getEmptynum(){
			return this.emptynum;
		}
		public void setYhnum(String yhnum){
			this.yhnum = yhnum;
		}
		public String getYhnum(){
			return this.yhnum;
		}

}
