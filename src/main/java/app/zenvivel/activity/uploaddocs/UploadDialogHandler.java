/*
 * Drives the upload dialog's views and the whole upload sequence. Picks go through the fragment's
 * startActivityForResult. Submit checks every listed file against the adapter's limit, then hands
 * the list to UploadFileResponseCallback, which uploads each file and calls back executeRequest
 * with a follow-up request. Each follow-up answer reaches onEndParsingResponse, which counts
 * answers, ticks rows and dismisses the dialog. The adapter's uploadInProgress field is shared: it
 * is -1 before submit, 0 when the upload starts, and then equals the number of answers received.
 */
package app.zenvivel.activity.uploaddocs;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.google.android.material.snackbar.Snackbar;
import com.pelvevan.uapi.uploadDocs.UploadedFileResponse;

import java.util.ArrayList;
import java.util.List;

public class UploadDialogHandler implements ResponseParserListener<UploadedFileResponse> {
    private UploadDialogRecyclerAdapter myRecyclerViewAdapter;
    private RecyclerView myRecyclerView;

    private BaseDefaultActivity activity;
    ImageView uploadBtn;
    Button submitBtn;
    public boolean cancelUpload = false;
    private String bookingId = null;

    IconTextView closeDialogBtn;
    View dialogView;

    UploadAlertDialogFragment uploadAlertDialogFragment;
    public LocalFileRetriever localFileRetriever;
    /**
     * Counts follow-up answers. It also selects the next row to mark done, because answers are
     * matched to rows by arrival order, not by file.
     */
    private int receivedResponseCount = 0;
    /**
     * Once set, a later full count no longer shows the success message.
     */
    private boolean anyRecordFailed = false;
    UploadFileResponseCallback handler;

    /**
     * Greys the submit button on an empty list and colours it otherwise. It fires on
     * notifyDataSetChanged, which both notifyData and deleteItemFromList call.
     */
    RecyclerView.AdapterDataObserver recyclerItemCountObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if(myRecyclerViewAdapter.getItemCount()==0){
                submitBtn.setBackgroundColor(activity.getResources().getColor(R.color.light_grey));
            }
            else{
                submitBtn.setBackgroundColor(activity.getResources().getColor(R.color.via_red));
            }
        }
    };

    View.OnClickListener uploadBtnOnClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The allowed MIME types come from the stored settings and become the picker's filter.
            String[] supportedFiles = KeyValueDatabase.getValues(activity,GKeyValueDatabase.KEY.FILE_UPLOAD_MIME_TYPE);
            // Launching from the fragment, not the activity, sends the result to the fragment's
            // onActivityResult with request code 1947.
            Intent intent = localFileRetriever.getFileSelectionIntent(supportedFiles);

            //Initiate file selection
            uploadAlertDialogFragment.startActivityForResult(intent, 1947);
        }
    };

    /**
     * Both constructors need the fragment's view inflated first, because bindViews reads it at
     * once. The booking id is stored before the callback is built, so the callback receives it for
     * each upload request.
     */
    public UploadDialogHandler(UploadAlertDialogFragment uploadAlertDialogFragment, BaseDefaultActivity activity, String bkgId) {
        this.activity = activity;
        this.uploadAlertDialogFragment = uploadAlertDialogFragment;
        dialogView = uploadAlertDialogFragment.view;
        bindViews();
        this.bookingId=bkgId;
        handler =new UploadFileResponseCallback(activity, this, bookingId);
        localFileRetriever= new LocalFileRetriever();
    }

    /**
     * Without a booking id, the callback's bookingId stays null.
     */
    public UploadDialogHandler(UploadAlertDialogFragment uploadAlertDialogFragment, BaseDefaultActivity activity) {
        this.activity = activity;
        this.uploadAlertDialogFragment = uploadAlertDialogFragment;
        dialogView = uploadAlertDialogFragment.view;
        bindViews();
        handler =new UploadFileResponseCallback(activity, this);
        localFileRetriever= new LocalFileRetriever();
    }

    private void bindViews() {
        // get a reference to the recyclerView
        myRecyclerView = (RecyclerView) dialogView.findViewById(R.id.upload_recycler_view);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        myRecyclerViewAdapter = new UploadDialogRecyclerAdapter(activity);
        myRecyclerView.setAdapter(myRecyclerViewAdapter);
        uploadBtn=(ImageView) dialogView.findViewById(R.id.upload_btn);
        uploadBtn.setOnClickListener(uploadBtnOnClickListener);
        closeDialogBtn=(IconTextView) dialogView.findViewById(R.id.close_btn);
        closeDialogBtn.setOnClickListener(closeOnClickListener);
        submitBtn=(Button) dialogView.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(submitAction);

        // Until the first change event, the submit button keeps the colour set in its layout.
        myRecyclerViewAdapter.registerAdapterDataObserver(recyclerItemCountObserver);
    }

    /**
     * With rows listed, closing asks for confirmation: Abort dismisses both the alert and the
     * upload dialog, while Cancel dismisses only the alert. An empty list closes at once.
     */
    View.OnClickListener closeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(myRecyclerViewAdapter.getItemCount()!=0){
                DialogInterface.OnClickListener cancelBtnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };

                DialogInterface.OnClickListener abortBtnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        uploadAlertDialogFragment.dismiss();
                    }
                };

                String title=null;
                String message=activity.getString(R.string.cancel_upload_dialog);
                String positiveLabel=activity.getString(R.string.abort);
                String negativeLabel=activity.getString(R.string.dialog_button_Cancel);
                boolean isOnBoolBack = false;
                UIUtilities.showConfirmationAlert(activity, title, message
                        , positiveLabel, negativeLabel
                        , abortBtnClickListener, cancelBtnClickListener, isOnBoolBack);
            } else {
                uploadAlertDialogFragment.dismiss();
            }
        }
    };

    View.OnClickListener submitAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Submit does nothing on an empty list. It refuses to start when any file is over the
            // limit, and the scan stops at the first such file.
            if(myRecyclerViewAdapter.getItemCount()==0){
                return;
            }
            List<LocalFileInfo> data=myRecyclerViewAdapter.getUploadingItems();
            boolean isFileSizeWrong = false;

            for(LocalFileInfo i:data){
                // Uses the same limit and 1024 argument as the adapter's row error, so any row
                // flagged as too large blocks submit.
                if(i.isFileSizeGreaterThan(myRecyclerViewAdapter.fileUploadSize, 1024)){
                    isFileSizeWrong = true;
                    break;
                }
            }

            if(isFileSizeWrong) {
                UIUtilities.showToast(activity,activity.getString(R.string.file_Size_error), true);
                return;
            }

            uploadFilesTask();
        }
    };

    private void uploadFilesTask(){
        // Without a working connection nothing is disabled, so the list stays editable.
        if(!activity.mNetworkManager.isInternetWorking()) {
            Snackbar.make(dialogView, activity.getString(base.network.R.string.check_internet), Snackbar.LENGTH_LONG).show();
            return;
        }
        uploadBtn.setEnabled(false);
        submitBtn.setEnabled(false);
        // Setting 0 gives every row the in-progress look on the rebind below. No row is ticked
        // yet, since no position is below 0.
        myRecyclerViewAdapter.uploadInProgress = 0;
        submitBtn.setBackgroundColor(activity.getResources().getColor(R.color.light_grey));
        uploadBtn.setBackgroundColor(activity.getResources().getColor(R.color.light_grey));
        // Rebinding the full range applies the new state to rows already on screen.
        myRecyclerViewAdapter.notifyItemRangeChanged(0, myRecyclerViewAdapter.getItemCount());
        handler.executeRequest(myRecyclerViewAdapter.getUploadingItems());
    }

    public void notifyRecyclerViewAdapter(ArrayList<LocalFileInfo> list) {
        myRecyclerViewAdapter.notifyData(list);
    }

    /**
     * Sends the follow-up JSON built by UploadFileResponseCallback; its answer returns to this
     * object's onEndParsingResponse.
     */
    public void executeRequest(String request){
        new ViaOkHttpClient(activity, HttpLinks.LINK.UPLOAD_DOCS_RESPONSE, null, this, "", request, "").execute();
    }

    @Override
    public void onEndParsingResponse(UploadedFileResponse uploadedFileResponse) {
        // A null parsed answer counts as a failed upload: the dialog closes and the count is left
        // unchanged.
        if (uploadedFileResponse == null) {
            uploadAlertDialogFragment.dismiss();
            UIUtilities.showSnackBar(activity, activity.getString(R.string.upload_failed), Snackbar.LENGTH_LONG);
            return;
        }

        //update responseCount

        receivedResponseCount++;
        // Example with three rows: after the first answer uploadInProgress is 1, so row 0 hides
        // its spinner and shows a tick. After the third answer, all rows are ticked.
        myRecyclerViewAdapter.uploadInProgress = receivedResponseCount;
        myRecyclerView.getAdapter().notifyItemChanged(receivedResponseCount - 1);
        // One failed answer closes the dialog at once, and anyRecordFailed keeps the full-count
        // check from reporting success.
        if(!uploadedFileResponse.isUploadSuccessful()) {
            anyRecordFailed = true;
            UIUtilities.showSnackBar(activity, activity.getString(R.string.upload_failed), Snackbar.LENGTH_LONG);
            uploadAlertDialogFragment.dismiss();
        }
        // Every row has answered with no failed record, so the dialog closes and success shows in green.
        if(receivedResponseCount==myRecyclerViewAdapter.getItemCount() && !anyRecordFailed) {
            uploadAlertDialogFragment.dismiss();
            UIUtilities.showSnackBar(activity, activity.getString(R.string.upload_success), Snackbar.LENGTH_LONG, R.color.new_bottle_green, android.graphics.Color.WHITE);
        }
    }
}
