/*
 * Error payload with a title, a numeric code, detail text and an optional list of per-field
 * ErrorInfo entries. Each constructor fills a different subset of these, and any field it does not
 * set stays null. The list is created lazily by addErrorInfo.
 */
package com.pelvevan.uapi.common.error;

import com.pelvevan.uapi.common.CustomErrorCode;

import java.util.ArrayList;

public class Error {
	
	 public Error() {
	}
	 
	public Error ( ArrayList<ErrorInfo> errorInfoList , String title, Integer errorCode, String detail) {
		 this.errorInfoList =  errorInfoList;
		 this.title = title;
		 this.errorCode = errorCode;
		 this.detail = detail;
	 }

	/**
	 * Uses the given detail in place of the code's own message.
	 */
	public Error(String detail, CustomErrorCode errorCode) {
		this.errorCode = errorCode.getErrorCode();
		this.detail = detail;
	}

	public Error(String detail) {
		this.detail = detail;
	}

	/**
	 * Takes both the code and the message from CustomErrorCode, so detail mirrors that message and
	 * the title stays null.
	 */
	public Error(CustomErrorCode errorCode) {
		this.errorCode = errorCode.getErrorCode();
		this.detail = errorCode.getMessage();
	}

	 /**
	  * Because the list is created on first use, getErrorInfoList returns null until an entry is
	  * added or a list is set.
	  */
	 public void addErrorInfo(ErrorInfo errorInfo) {
		 if ( errorInfoList == null ) {
			 errorInfoList = new ArrayList<ErrorInfo>();
		 }
		 errorInfoList.add(errorInfo);
	 }
	 
	 String title;
	 Integer errorCode;
	 String detail;
	 ArrayList<ErrorInfo> errorInfoList;
	public String getDetail() {
		return detail;
	}
	public Integer getErrorCode() {
		return errorCode;
	}
	public ArrayList<ErrorInfo> getErrorInfoList() {
		return errorInfoList;
	}
	public String getTitle() {
		return title;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}
	public void setErrorInfoList(ArrayList<ErrorInfo> errorInfoList) {
		this.errorInfoList = errorInfoList;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	


}
