/*
 * Supplies GST number rows to the activity's spinner and turns a selection into a call to the
 * activity's populate with the row's text. The selection listener is attached lazily from getView.
 * The closed spinner and its drop-down share the same row layout and view-holder reuse.
 */
package app.zenvivel.activity.gstdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;

import java.util.List;

/**
 * Selecting a row reloads the activity's fields for the selected GST
 * number.
 */
public class GstNoSpinnerAdapter extends ArrayAdapter<String> {

    GSTDetailsActivity activity;

    public GstNoSpinnerAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // The context must be a GSTDetailsActivity or this cast throws; the adapter calls back
        // into it on every selection.
        activity = (GSTDetailsActivity) context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String item = getItem(position);

        ViewHolder vh;
        // Row views are inflated once and their TextView is kept in a ViewHolder tag, so recycled
        // views skip findViewById.
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.payment_spinner_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.spinnerText.setText(item);
        // Installs the selection listener on the spinner the first time a row is drawn, and leaves
        // in place any listener that is already set.
        if (parent instanceof AdapterView && ((AdapterView<?>) parent).getOnItemSelectedListener() == null) {
            ((AdapterView<?>) parent).setOnItemSelectedListener(onItemSelectedListener);
        }

        return convertView;
    }

    private final AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // A selection with no row view is ignored, because the number is read from that view's
            // text.
            if (view != null) {
                onClickListener.onClick(view);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        String item = getItem(position);

        ViewHolder vh;
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.payment_spinner_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.spinnerText.setText(item);

        return convertView;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView spinnerText = view.findViewById(R.id.tvPaymentSpinner);
            // Only the text before the first slash is used as the key, so a row reading "A/B"
            // looks up "A".
            activity.populate(spinnerText.getText().toString().split("/")[0]);
        }
    };

    class ViewHolder {
        TextView spinnerText;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            spinnerText = view.findViewById(R.id.tvPaymentSpinner);
        }
    }
}
