/*
 * Shows saved passengers as list rows, each with the passenger's title, first and last name and a
 * delete icon. Each row is inflated once and then reused through a ViewHolder kept in the row's
 * tag. A tap on the delete icon reads the passenger from the icon's tag and asks for confirmation.
 * On OK the passenger is removed from PassengerDetailDB and from the list given to the
 * constructor, and the rows are redrawn.
 */
package app.zenvivel.activity.passengerdetails;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PassengerDetail;
import app.db.PassengerDetailDB;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class PassengerDetailAdapter extends ArrayAdapter<PassengerDetail> {

    /**
     * The same list object that was handed to ArrayAdapter. A confirmed delete removes the entry
     * here before notifyDataSetChanged redraws the rows.
     */
    private List<PassengerDetail> pList;
    private Context context;

    public PassengerDetailAdapter(Context context, int resource, List<PassengerDetail> list) {
        super(context, resource, list);
        this.context = context;
        pList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        PassengerDetail passengerDetail = getItem(position);

        if (row == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the item layout's own root layout params are not
            // resolved against the list.
            row = inflater.inflate(R.layout.passenger_detail_item, null);

            holder.passengerName = (TextView) row.findViewById(R.id.tvPassengerName);
            holder.delete = (ImageView) row.findViewById(R.id.ivDeletePassengerDetail);

            // keep the holder in the row's tag for reuse
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // The listener and tag are set on every call, not only at inflation, because a recycled
        // row may now show a different passenger. The tag is the only way the click handler knows
        // which passenger to delete.
        holder.delete.setOnClickListener(deletePassengerDetail);
        holder.delete.setTag(passengerDetail);

        // If the title is null or empty, the whole name is blank even when the first and last
        // names are set. With title "2", first name "Ana" and last name "Roy", the row reads "Mrs
        // Ana Roy".
        holder.passengerName.setText(StringUtil.isNullOrEmpty(passengerDetail.getPassengerTitle()) ? "" :
                (getPassengerTitle(passengerDetail.getPassengerTitle()) + " "
                + passengerDetail.getPassengerFirstName() + " "
                + passengerDetail.getPassengerLastName()));

        return row;

    }

    /**
     * Maps the codes "1" to "4" to Mr, Mrs, Miss and Ms, and returns any other value unchanged, so
     * "Dr" stays "Dr". It is called only after getView has ruled out null, which a switch on a
     * String does not accept.
     */
    private String getPassengerTitle(String passengerTitleValue) {
        String passengerTitleString= passengerTitleValue;
        switch(passengerTitleValue){
            case "1":
                passengerTitleString= "Mr";
                break;
            case "2":
                passengerTitleString= "Mrs";
                break;
            case "3":
                passengerTitleString= "Miss";
                break;
            case "4":
                passengerTitleString= "Ms";
                break;
        }
        return passengerTitleString;
    }

    public static class ViewHolder {
        TextView passengerName;
        ImageView delete;
    }

    /**
     * One listener instance is shared by every row's delete icon; it tells rows apart only through
     * the clicked view's tag.
     */
    View.OnClickListener deletePassengerDetail = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PassengerDetail passengerDetail = (PassengerDetail) v.getTag();
            showDialog(passengerDetail);

        }
    };

    public void deletePassengerDetail(PassengerDetail passengerDetail) {
        PassengerDetailDB.remove(context, passengerDetail);
    }

    /**
     * On OK, the DB delete runs first, then the in-memory removal, then the redraw. Cancel only
     * dismisses the dialog and leaves both the DB and the list untouched.
     */
    private void showDialog(final PassengerDetail passengerDetail) {

        UIUtilities.showConfirmationAlert(context, context.getString(R.string.confirm_Delete),
                context.getString(R.string.are_you_sure),
                context.getString(R.string.dialog_button_Ok),
                context.getString(R.string.dialog_button_Cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePassengerDetail(passengerDetail);
                        pList.remove(passengerDetail);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, true);
    }
}
