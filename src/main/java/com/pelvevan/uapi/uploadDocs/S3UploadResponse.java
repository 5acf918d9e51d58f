/*
 * Upload response exposing error codes, an upload path and URLs through plain getters and setters.
 */
package com.pelvevan.uapi.uploadDocs;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;

public class S3UploadResponse extends BaseResponse {

		public ArrayList getErrorCode() {
			return errorCode;
		}

		public String getUploadPath() {
			return uploadPath;
		}

		public ArrayList<String>  getUrls() {
			return urls;
		}

		private ArrayList<String> errorCode;

		private String uploadPath;

		/**
		 * Unlike its neighbours, this field is package-private. getUrls and setUrls hand out and
		 * store the same list reference, not a copy.
		 */
		ArrayList<String>urls;

	public void setErrorCode(ArrayList errorCode) {
		this.errorCode = errorCode;
	}

	public void setUploadPath(String uploadPath) {
		this.uploadPath = uploadPath;
	}

	public void setUrls(ArrayList<String> urls) {
		this.urls = urls;
	}


}
