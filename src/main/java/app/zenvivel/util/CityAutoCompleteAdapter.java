/*
 * Drop-down adapter for city and airport search that renders EndPointDesc rows and fetches
 * suggestions as the user types. getView picks a row style from the item's code: "-1" and "-2"
 * become italic header rows, any other numeric code hides the row, and everything else shows name,
 * country and code, plus a nearby-city line for a NearByAirportDesc. The filter calls autocomplete
 * on the Filter's worker thread, which queries the server with the encoded text and keeps up to 30
 * strings in resultList. publishResults then tells the list it changed or, with no results, that
 * it is invalid.
 */
package app.zenvivel.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.Connectivity;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.EndPointDesc;
import com.pelvevan.uapi.flight.common.NearByAirportDesc;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CityAutoCompleteAdapter extends ArrayAdapter<EndPointDesc>
        implements Filterable {

    /*
     * AUTO_COMPLETE_API is used for autocompleting city names while searching
     * for flights
     */
    private static final String AUTO_COMPETE_API = HttpLinks.SERVER_IP+"/autocomplete.json?text=";

    public String category = "";

    /**
     * Written by autocomplete and read by performFiltering; holds the last fetched suggestions.
     */
    private List<String> resultList;
    LayoutInflater mInflater;
    BaseDefaultActivity mContext;

    public CityAutoCompleteAdapter(BaseDefaultActivity context, int resource, List<EndPointDesc> objects) {
        super(context, resource, objects);
        mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext=context;
    }

    public CityAutoCompleteAdapter(BaseDefaultActivity context, int resource) {
        super(context, resource);
        mInflater=LayoutInflater.from(context);
        this.mContext=context;
    }

    /**
     * Caches a row's views in its tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView cityName;
        TextView nearbyCity;
        LinearLayout  llNearbyCity;



        public ViewHolder(View view) {
            bindViews(view);
            view.setTag(this);
        }

        private void bindViews(View root) {
            this.cityName = (TextView) root.findViewById(R.id.tvCityName);
            this.nearbyCity = (TextView) root.findViewById(R.id.tvNearbyCity);
            this.llNearbyCity=(LinearLayout) root.findViewById(R.id.llNearby);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView=mInflater.inflate(R.layout.city_search_list_view_item, null);
            holder=new ViewHolder(convertView);

        }
        else {
            // Recycled rows carry a holder because every inflated row stores one in its tag.
            holder=(ViewHolder) convertView.getTag();
        }

        final EndPointDesc endPointDesc=getItem(position);
        // Reset because a recycled row may have been hidden by the numeric-code branch.
        convertView.setVisibility(View.VISIBLE);

            if ("-1".equalsIgnoreCase(endPointDesc.getCode())) {// More airports

                convertView.setBackgroundColor(getContext().getResources().getColor(
                        R.color.new_darker_white));
                holder.cityName.setTypeface(null, Typeface.ITALIC);
                holder.cityName.setText(UIUtilities.fromHtml(getContext().getString(
                        R.string.more_airports)));

            } else if ("-2".equalsIgnoreCase(endPointDesc.getCode()))// Did you mean ?
            {
                holder.cityName.setTypeface(null, Typeface.ITALIC);
                convertView.setBackgroundColor(getContext().getResources().getColor(
                        R.color.new_darker_white));
                holder.cityName.setText(UIUtilities.fromHtml(getContext().getString(
                        R.string.did_you_mean)));

            } else if (endPointDesc.getCode() != null
                    && endPointDesc.getCode().matches("-?\\d+(\\.\\d+)?")) {

                // Numeric codes other than -1 and -2, such as "-3", "42" or "1.5", match the
                // pattern, so their rows are hidden.
                convertView.setVisibility(View.GONE);
            } else {
                Typeface face = Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/Roboto-Regular.ttf");
                holder.cityName.setTypeface(face);
                convertView.setBackgroundColor(getContext().getResources()
                        .getColor(R.color.background));
                // Shows, for example, "Paris - France [CDG]".
                holder.cityName.setText(endPointDesc.getName() + " - " + endPointDesc.getCountry()
                        + " [" + endPointDesc.getCode() + "]");
                // Hidden first so a recycled row does not keep a nearby line from a
                // NearByAirportDesc it showed before.
                holder.llNearbyCity.setVisibility(View.GONE);
                if (endPointDesc instanceof NearByAirportDesc) {
                    holder.llNearbyCity.setVisibility(View.VISIBLE);
                    String stringKM=getContext().getResources().getString(R.string.km_from);
                    // Reads as the distance, the km_from text, then the nearby city name.
                    holder.nearbyCity.setText(((NearByAirportDesc) endPointDesc).getDistanceString()
                            + " " + stringKM
                            + " " + ((NearByAirportDesc) endPointDesc).getNearByCity());
                }
            }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter( ) {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint returns empty results with a count of 0, which publishResults
                // treats as invalidation.
                if (constraint != null) {

                    resultList = autocomplete(constraint.toString());
                    // Assign the data to the FilterResults
                    filterResults.values = resultList;
                    filterResults.count = resultList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }
        };

        return filter;

    }

    /**
     * Returns AutoComplete results based on request string
     */
    private List<String> autocomplete(String constraint) {
        // A missing connection only shows a snackbar, and the request below is still attempted.
        if (!Connectivity.isConnected(mContext)) {
            UIUtilities.showSnackBar(mContext,mContext.getString(R.string.dialog_title_information));
        }

        String response = new String();
        StringBuilder url;
        try {
            url = new StringBuilder(AUTO_COMPETE_API).append(URLEncoder.encode(
                    constraint, "utf8"));
            // On failure an exception event is sent to Tracker and response keeps its initial
            // empty value.
            response = new ViaOkHttpClient<BaseResponse>(mContext).executeDirectly(url.toString());
        } catch ( Exception e ) {
            Tracker.send(
                    mContext,
                    Tracker.PRIMARY.EXCEPTION ,
                    Tracker.SECONDORY.FLIGHT_CITY_SEARCH_2 ,
                    EnumFactory.UTM_TRACK.FALSE);
        }

        // A new list is assigned on each call, so the field never mixes results from two queries.
        resultList = new ArrayList<String>( );
        try {
            // An unparsable response, including the unchanged initial value after a failed
            // request, throws JSONException, which is logged and leaves an empty list.
            JSONArray predictions = new JSONArray(response);
            for (int index = 0; index < predictions.length(); ++index) {
                // Stops after 30 entries (indices 0 to 29), however long the server's array is.
                if (index == 30) {
                    break;
                }
                resultList.add((String) predictions.get(index));
            }
        } catch (JSONException e) {
            CommonUtil.logExceptionInGA(e);
        }
        return resultList;
    }


}
