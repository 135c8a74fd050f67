/*
 * Envelope pairing a key, an int error code and a description with the account NResult from this
 * package. Accessors only store or return their field, so nErrCode is 0 and the other fields are
 * null until set.
 */
package com.caltazo.session.Model.ResponseModel.ResponsibleAccountModel;

public class ResponsibleAccountModel{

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
