/*
 * Request to upload a document, carrying its type, a file link, an order reference and a document
 * reference.
 */
package com.pelvevan.uapi.uploadDocs;

import com.pelvevan.uapi.base.BaseRequest;

public class S3UploadRequest extends BaseRequest {
    private String documentType;
    private String fileLink;
    private String orderReference;
    private String documentReference;

    public void UploadRequest (){

    }
    /**
     * The parameter order differs from the field order: orderReference comes before fileLink.
     * Passing these two strings in the wrong order still compiles.
     */
    public S3UploadRequest (String documentType, String orderReference, String fileLink, String documentReference){
        this.documentType = documentType;
        this.fileLink = fileLink;
        this.orderReference = orderReference;
        this.documentReference = documentReference;
    }


}
