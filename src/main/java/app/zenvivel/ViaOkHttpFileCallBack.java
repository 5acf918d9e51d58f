/*
 * Receives the result of the file download enqueued by ViaOkHttpClient.executeFileDownload, writes
 * a successful body to disk, and hands the file to a FileResponseParserListener on the activity's
 * UI thread. Both callbacks report timing through Tracker.sendTiming and call link.resetTask. On
 * failure, the progress dialog is stopped and either the ResponseFailedListener is told or, unless
 * the activity has cancelled requests, an alert is shown.
 */
package app.zenvivel;

import app.common.HttpLinks;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.FileResponseParserListener;
import app.zenvivel.activity.base.ResponseFailedListener;
import app.zenvivel.util.AndroidFileHandler;
import app.zenvivel.util.FileHandler;
import app.zenvivel.util.Files;
import app.zenvivel.util.Tracker;

import com.pelvevan.uapi.base.BaseResponse;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ViaOkHttpFileCallBack implements Callback {

    private HttpLinks.LINK link;
    private BaseDefaultActivity activity;
    private FileResponseParserListener listener;
    private long requestStartTime;
    private String trackData;
    private boolean hideProgress;
    private ResponseFailedListener responseFailedListener;
    private final String fileName;
    private final String fileDirectory;
    private final String fileExtension;

    /**
     * hideProgress decides whether stopProgressDialog runs, so it must match whether a dialog was
     * started.
     */
    public <T extends BaseResponse> ViaOkHttpFileCallBack(BaseDefaultActivity activity, HttpLinks.LINK link, FileResponseParserListener listener, boolean hideProgress,
                                                          long requestStartTime, String trackData, ResponseFailedListener responseFailedListener, String fileName, String fileDirectory, String fileExtension) {

        this.activity = activity;
        this.link = link;
        this.listener = listener;
        this.requestStartTime = requestStartTime;
        this.hideProgress = hideProgress;
        this.trackData = trackData;
        this.responseFailedListener = responseFailedListener;
        this.fileName = fileName;
        this.fileDirectory = fileDirectory;
        this.fileExtension = fileExtension;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        // resetTask runs before any of the early returns below.
        link.resetTask();

        // e.getMessage() may be null, which gives "failure reason: null".
        Tracker.sendTiming(activity, link.name(), trackData, "failure reason: " + e.getMessage(), requestStartTime, System.currentTimeMillis());

        if(activity != null) {
            // Only stopping the dialog is posted to the UI thread; the listener and alert calls
            // below run on OkHttp's callback thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!hideProgress) {
                        activity.stopProgressDialog();
                    }
                }


            });

            // A failure listener replaces the default handling entirely, so no alert is shown.
            if(responseFailedListener != null){
                responseFailedListener.onFailedResponse(hideProgress);
                return;
            }

            if(!activity.isCancelOkHttpRequest())
            {
                // For a request with hideProgress true, the alert appears only when the link has
                // showFailureAlert set.
                if (hideProgress && (link == null || !link.showFailureAlert)) {
                    return;
                }

                activity.showAlert(link);
            }
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {


        // Timing is recorded as success for any HTTP status; createFile returns null for a
        // non-successful one.
        Tracker.sendTiming(activity, link.name(), trackData, "success", requestStartTime, System.currentTimeMillis());

        // The file is written on the OkHttp thread, before anything is posted to the UI thread.
        final File file= createFile(fileName,fileDirectory,fileExtension,response);
        if(activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!hideProgress) {
                        activity.stopProgressDialog();
                    }
                    // The file reaches the listener only when the link redirects to an activity, a
                    // listener exists, the activity has not cancelled, and the file was written.
                    // taskSuccessFinishTime is set just before delivery.
                    if (link.redirectToActivity.value && listener != null && !activity.isCancelRequestTask() && file!=null) {
                        link.taskSuccessFinishTime = System.currentTimeMillis();
                        listener.onEndParsingResponse(file);
                    }
                }
            });
        }

        // This runs right after posting, so resetTask may happen before the posted runnable
        // delivers the file.
        link.resetTask();

    }
    /**
     * Returns null for a null or non-successful response, or if anything throws, including a null
     * activity. Otherwise it streams the body through AndroidFileHandler into fileName + "." +
     * fileExtension under fileDirectory; for example, "report" and "pdf" give report.pdf.
     */
    private File createFile(String fileName, String fileDirectory, String fileExtension, Response response) {

        try {

            if(response == null || !response.isSuccessful()) {
                return null;
            }

            FileHandler fileHandler = new AndroidFileHandler(activity.getApplicationContext(), fileDirectory, fileName + "." + fileExtension, Files.FileType.Local);
            fileHandler.write(response.body().byteStream());
            return fileHandler.file();
        }catch (Exception e){
            return null;
        }
    }
}
