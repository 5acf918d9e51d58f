/*
 * Hosts the upload dialog: it inflates the layout, fills the policy text with the stored size
 * limit, and hands the buttons and the file list to an UploadDialogHandler. The fragment stays the
 * target of the picker's result, which it forwards to the handler's retriever and adapter.
 */
package app.zenvivel.activity.uploaddocs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;

public class UploadAlertDialogFragment extends DialogFragment {
    public View view;
    BaseDefaultActivity activity;
    TextView uploadPolicy;
    public UploadDialogHandler uploadDialogHandler = null;
    private String bookingId = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        activity = (BaseDefaultActivity) getActivity();
        // The handler's constructor reads this view field, so the view has to be inflated before
        // the handler is built below.
        view = activity.getLayoutInflater().inflate(R.layout.dialog_upload_docs, null);

        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        uploadPolicy =(TextView)view.findViewById(R.id.upload_policy);
        uploadPolicy.setText(UIUtilities.fromHtml(activity.getString(R.string.file_upload_policy, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.FILE_UPLOAD_SIZE_LIMIT))));
        // Arguments must be set by whoever creates the fragment. A missing "bookingId" selects the
        // handler constructor that takes no booking id.
        bookingId=getArguments().getString("bookingId");
        if(bookingId != null){
            uploadDialogHandler = new UploadDialogHandler(this, activity, bookingId);
        } else {
            uploadDialogHandler = new UploadDialogHandler(this, activity);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        uploadDialogHandler.cancelUpload = true;
        uploadDialogHandler=null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // 1947 is the request code the handler's upload button passes to startActivityForResult.
        // Other codes, a cancelled picker or an empty result are ignored.
        if(requestCode != 1947 || resultCode != Activity.RESULT_OK || resultIntent == null )
            return;
        // New picks are added after the rows already listed and do not replace them.
        ArrayList<LocalFileInfo> list = uploadDialogHandler.localFileRetriever.getFilesFromIntent(activity, resultIntent);
        uploadDialogHandler.notifyRecyclerViewAdapter(list);
    }
}
