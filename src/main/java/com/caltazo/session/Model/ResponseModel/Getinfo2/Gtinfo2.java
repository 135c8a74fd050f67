/*
 * Response envelope with the same key, nErrCode, nDescription and nResult shape as the Getinfo
 * envelope, but its nResult is this package's NResult type. All accessors simply store or return
 * their field.
 */
package com.caltazo.session.Model.ResponseModel.Getinfo2;

public class Gtinfo2{

		private String key;

		private int nErrCode;

		private String nDescription;

		private NResult nResult;

		public void setNErrCode(int nErrCode){
			this.nErrCode = nErrCode;
		}
		public int getNErrCode(){
			return this.nErrCode;
		}
		public void setNDescription(String nDescription){
			this.nDescription = nDescription;
		}
		public String getNDescription(){
			return this.nDescription;
		}
		public void setNResult(NResult nResult){
			this.nResult = nResult;
		}
		public NResult getNResult(){
			return this.nResult;
		}
		public void setKey(String key){
			this.key = key;
		}
		public String getKey(){
			return this.key;
		}

}
