/*
 * Upload result holding a reference id and a status string.
 */
package com.pelvevan.uapi.uploadDocs;

import com.pelvevan.uapi.base.BaseResponse;

public class UploadedFileResponse extends BaseResponse {

	private String uploadReferenceId;	
	private String status;
	
	/**
	 * Calls equalsIgnoreCase on the literal, so a null status yields false instead of throwing.
	 * "SUCCESS" and "Success" both count as successful.
	 */
	public  boolean isUploadSuccessful(){
		if("success".equalsIgnoreCase(status)){
			return true;
		}
		else return false;
	}
	public String getStatus() {
		return status;
	}

	public String getUploadReferenceId() {
		return uploadReferenceId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUploadReferenceId(String uploadReferenceId) {
		this.uploadReferenceId = uploadReferenceId;
	}
}
