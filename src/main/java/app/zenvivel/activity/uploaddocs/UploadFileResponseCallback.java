/*
 * Uploads each listed file as a multipart request and, for each upload answer, builds a follow-up
 * request that the handler sends. executeRequest fires one request per file. onEndParsingResponse
 * runs once per answer and uses the first returned URL to derive a document key and a file path.
 */
package app.zenvivel.activity.uploaddocs;

import app.common.HttpLinks;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.snackbar.Snackbar;
import com.pelvevan.uapi.uploadDocs.S3UploadRequest;
import com.pelvevan.uapi.uploadDocs.S3UploadResponse;

import java.util.List;
import java.util.Map;

public class UploadFileResponseCallback implements ResponseParserListener<S3UploadResponse> {
    BaseDefaultActivity activity;
    UploadDialogHandler handler;
    String bookingId;

    public UploadFileResponseCallback(BaseDefaultActivity context, UploadDialogHandler handler, String bookingId){
        activity=context;
        this.handler=handler;
        this.bookingId=bookingId;
    }
    public UploadFileResponseCallback(BaseDefaultActivity context, UploadDialogHandler handler){
        activity=context;
        this.handler=handler;
    }

    /**
     * Files are sent in list order. If one cannot be read, it and every later file are skipped,
     * while requests already started go on.
     */
    public void executeRequest(List<LocalFileInfo> list){
        String tempBookingId=bookingId;
        for(LocalFileInfo localFileInfo: list){
            Map<String, Object> mParams = MultiPartUploadHelper.getParamsForMultiPartRequest(localFileInfo, activity);
            if(mParams == null){
                break;
            }
            new ViaOkHttpClient(activity, HttpLinks.LINK.UPLOAD_DOCS, mParams, this,"", "", tempBookingId).execute();
        }
    }

    @Override
    public void onEndParsingResponse(S3UploadResponse s3UploadResponse) {
        // A null answer closes the dialog, shows the failure, and sends no follow-up, so the
        // handler never counts this file.
        if(s3UploadResponse==null) {
            handler.uploadAlertDialogFragment.dismiss();
            UIUtilities.showSnackBar(activity, activity.getString(R.string.upload_failed), Snackbar.LENGTH_LONG);
            return;
        }
        String DocType="OTHERS";
        // split with limit 2 cuts only at the first underscore, so "abc_report_v1.pdf" gives the
        // key "report_v1.pdf".
        String[] docDetails=((String) s3UploadResponse.getUrls().get(0)).split("_",2);
        String docKey=docDetails[1];
        // The path is the first URL with the response's upload path removed, prefixed with the
        // fixed route.
        String filePath="/via-s3/get/"+((String) s3UploadResponse.getUrls().get(0)).replace(s3UploadResponse.getUploadPath(),"");
        S3UploadRequest s3UploadRequest =new S3UploadRequest(DocType,bookingId,filePath,docKey);
        String s3UploadRequestJson=Util.getJSON(s3UploadRequest);
        handler.executeRequest(s3UploadRequestJson);
    }
}
