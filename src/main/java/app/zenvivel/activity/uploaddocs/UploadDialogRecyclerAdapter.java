/*
 * Holds the picked files for the upload dialog and draws each one as a row with its name, its size
 * in KB and a remove button. During upload, the remove button gives way to a spinner and then a
 * tick. The size limit is read once from stored settings, and uploadInProgress is written by
 * UploadDialogHandler and read on each bind to choose the row's state.
 */
package app.zenvivel.activity.uploaddocs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.views.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class UploadDialogRecyclerAdapter extends RecyclerView.Adapter<UploadDialogRecyclerAdapter.ViewHolder> {
    Context context;
    /**
     * Limit string from settings, also used by the handler's submit check.
     */
    public String fileUploadSize;
    /**
     * -1 means no upload is running; a value n of 0 or more means an upload is running and the
     * first n rows are done.
     */
    public int uploadInProgress;

    /**
     * getUploadingItems returns this same list, so the handler uploads exactly the rows shown.
     */
    private List<LocalFileInfo> uploadingItems = new ArrayList<>();

    // --------------------
    // Things required to setup a ViewHolder
    // --------------------

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView fileName;
        TextView fileSize;
        ProgressBar loading;
        IconTextView cancelAction;
        public ViewHolder(View itemView) {
            super(itemView);
            // get references to the views for each data item
            // use them to set listeners
            loading=(ProgressBar)itemView.findViewById(R.id.indeterminateCircle);
            fileName=(TextView) itemView.findViewById(R.id.file_name);
            fileSize=(TextView) itemView.findViewById(R.id.file_size);
            cancelAction=(IconTextView)itemView.findViewById(R.id.cancel_action);
            cancelAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION while an update is pending, and
                    // removing at -1 would throw.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    deleteItemFromList(position);
                }
            });
        }
    }

    public UploadDialogRecyclerAdapter(Context parentActivity) {
        this.context=parentActivity;
        // Read once, so later changes to the setting do not reach this adapter.
        fileUploadSize = KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.FILE_UPLOAD_SIZE_LIMIT);
        // Starts at -1, so rows show the remove button until an upload begins.
        uploadInProgress = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.upload_dialog_recycler_view, viewGroup, false);
        return new ViewHolder(view);
    }

    // Set the view for each data item
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        LocalFileInfo newLocalFile=uploadingItems.get(position);
        viewHolder.fileName.setText(newLocalFile.getFileName());

        // Both branches show the size in whole KB, rounded down: 2560 bytes shows as "2 KB". Only
        // the error mark differs, so oversized rows are flagged before submit.
        if(!newLocalFile.isFileSizeGreaterThan(fileUploadSize, 1024)) {
            viewHolder.fileSize.setText(Long.parseLong(newLocalFile.getFileSize())/1024 +" KB");
            viewHolder.fileName.setError(null);
        }
        else{
            viewHolder.fileSize.setText(Long.parseLong(newLocalFile.getFileSize())/1024 +" KB");
            viewHolder.fileName.setError("limit exceeded");}
        // Once an upload is running, remove is hidden and disabled, so the list cannot change
        // while answers are mapped to positions.
        if(uploadInProgress >= 0){
            viewHolder.cancelAction.setEnabled(false);
            viewHolder.cancelAction.setVisibility(View.INVISIBLE);
            viewHolder.loading.setVisibility(View.VISIBLE);
        }
        // Rows before uploadInProgress are done, so their spinner goes and a tick shows. Example:
        // a value of 2 ticks positions 0 and 1, while position 2 keeps its spinner.
        if(uploadInProgress > position) {
            viewHolder.loading.setVisibility(View.GONE);
            viewHolder.cancelAction.setText(R.string.icon_tick);
            viewHolder.cancelAction.setTextColor(context.getResources().getColor(R.color.via_dark_green));
            viewHolder.cancelAction.setVisibility(View.VISIBLE);
        }
    }

    // return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return uploadingItems.size();
    }

    public void notifyData(ArrayList<LocalFileInfo> list) {
        // Appends, so repeated picks add to the list, and picking the same file twice gives two
        // rows.
        uploadingItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Besides the removal notice, notifyDataSetChanged triggers the handler's observer, so the
     * submit colour updates when the last row goes.
     */
    private void deleteItemFromList(int position){
        uploadingItems.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, uploadingItems.size());
        notifyDataSetChanged();
    }

    public List<LocalFileInfo> getUploadingItems(){
        return uploadingItems;
    }
}
