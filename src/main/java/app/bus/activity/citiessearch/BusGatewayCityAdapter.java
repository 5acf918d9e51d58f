/*
 * Fills the given row layout for each gateway station, inflating a row only when no recycled one
 * is passed, and writes the station's city into its tvPaymentName text.
 */
package app.bus.activity.citiessearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;

import com.pelvevan.uapi.v2.bus.common.BusStationDesc;

import java.util.List;

/**
 * Rows of the "no direct bus" dialog: one gateway city each, shown by its city name.
 */
public class BusGatewayCityAdapter extends ArrayAdapter<BusStationDesc> {

	/**
	 * Kept because getView is overridden, so this adapter inflates the layout itself.
	 */
	private final int resource;

	public BusGatewayCityAdapter(Context context, int resource, List<BusStationDesc> gatewayCities) {
		super(context, resource, gatewayCities);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resource, null);
		}
		// The row layout must contain tvPaymentName, or the text cannot be set.
		TextView cityName = (TextView) convertView.findViewById(R.id.tvPaymentName);
		cityName.setText(getItem(position).getCity());
		return convertView;
	}
}
