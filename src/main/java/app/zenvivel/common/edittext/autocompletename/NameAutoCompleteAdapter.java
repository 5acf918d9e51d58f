/*
 * Adapter of co-traveller entries for a name autocomplete field; each row shows the entry's name
 * and rows are recycled through a view holder. Its filter fetches matches from a name autocomplete
 * endpoint, keyed by the typed text and the name type. It reports that list only through its
 * FilterResults. publishResults only tells observers whether the data changed, so the entries
 * shown are the ones callers add to the adapter.
 */
package app.zenvivel.common.edittext.autocompletename;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.passenger.CoTravellers;
import app.common.passenger.request.NameAutoCompleteList;
import app.util.CommonUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;

import java.util.ArrayList;
import java.util.List;

public class NameAutoCompleteAdapter extends ArrayAdapter<CoTravellers> {

    private Context context;
    /**
     * Passed with each query to the URL builder, along with the typed text.
     */
    private int nameType;

    public NameAutoCompleteAdapter(Context context,
                                   int textViewResourceId, int nameType) {
        super(context, textViewResourceId);

        this.context = context;
        this.nameType = nameType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CoTravellers item = getItem(position);

        View v = convertView;

        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // stored as the tag. Reused rows take the holder from the tag and skip the view lookup.
        if (v == null) {

            LayoutInflater vi = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.bus_autocomplete_item, null);

            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.cityName.setText(item.getName());


        return v;
    }

    @Override
    public android.widget.Filter getFilter() {
        Filter myFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Queries only when the constraint has three or more characters. Shorter or null
                // input returns empty results with count 0.
                if (constraint != null && constraint.length() > 2) {
                    List<CoTravellers> tempList = autocomplete(constraint.toString());
                    filterResults.values = tempList;
                    filterResults.count = tempList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint,
                                          FilterResults results) {

                // Observers are told of a change only when more than two results arrived. With 0
                // to 2 results the data is marked invalidated.
                if (results != null && results.count > 2) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return myFilter;
    }

    /**
     * Makes a blocking HTTP call, so it runs off the main thread inside performFiltering. Any
     * failure, including a parse error, is logged and an empty list is returned.
     */
    private List<CoTravellers> autocomplete(String input) {

        List<CoTravellers> list = new ArrayList<CoTravellers>();
        try {

            NameAutoCompleteList data = Util.parseGson(NameAutoCompleteList.class,
                    new ViaOkHttpClient().executeDirectly(context, HttpLinks.getNameAutoCompleteApiUrl(input, nameType)));
            list = data.getCoTravellerses();

        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
        }
        return list;
    }


    /**
     * Caches the name TextView of one inflated row.
     */
    public static class ViewHolder {
        TextView cityName;

        public ViewHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            cityName = (TextView) v
                    .findViewById(R.id.tvBusCityName);

        }
    }
}
