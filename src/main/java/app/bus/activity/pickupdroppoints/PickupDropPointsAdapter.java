/*
 * Renders bus stops as list rows showing each stop's name and time, and tracks one selected
 * position for the radio buttons. Rows are recycled through a ViewHolder kept in the view tag. In
 * view-details mode each row shows a location icon instead of a radio button.
 */
package app.bus.activity.pickupdroppoints;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.via.library.R;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.v2.bus.common.BusStop;

import java.util.List;

public class PickupDropPointsAdapter extends ArrayAdapter<BusStop> {
    BusSeatsMapActivity context;
    /**
     * A value of -1 means no row is selected. The fragments' click listeners set it, then call
     * notifyDataSetChanged so the checked state is redrawn.
     */
    private int selectedIndex = -1;

    public PickupDropPointsAdapter(BusSeatsMapActivity context, int resource, List<BusStop> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    static class ViewHolder {
        private TextView busStopName;
        private TextView time;

        public ViewHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View view) {
            busStopName = (TextView) view.findViewById(R.id.busstopname);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // New rows are inflated and tagged with a holder. Recycled rows reuse the tagged holder,
        // so the name and time views are not looked up again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.bus_pickupdroppoint_cell, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BusStop busStop = getItem(position);

        // The icon and radio views are looked up on every bind because the holder does not keep
        // them.
        IconTextView iconTextView = (IconTextView) convertView.findViewById(R.id.iconLocation);
        RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.radiobutton);

        if (context.viewBusDetails) {
            iconTextView.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.GONE);
        } else {
            radioButton.setVisibility(View.VISIBLE);
            iconTextView.setVisibility(View.GONE);
            // Both branches set the checked state, so a recycled row never keeps a check from its
            // earlier position. For example, selecting row 2 and then row 5 leaves only row 5
            // checked after the redraw.
            if (selectedIndex == position)
                radioButton.setChecked(true);
            else
                radioButton.setChecked(false);
        }
        viewHolder.busStopName.setText(busStop.getName());
        viewHolder.time.setText(busStop.getTime());


        return convertView;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
    }
}
