/*
 * Adapter for the autocomplete dropdown, whose rows show each suggestion's toString(). Its Filter
 * queries the endpoint built by AutoCompleteDetails on the filter's background thread and parses
 * the reply into the configured response class. publishResults only signals a change and does not
 * copy results.values in. Items get into the adapter through clear and addAll calls, such as those
 * made by DynamicAutoCompleteTextWatcher.
 */
package app.dynamicform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicAutoCompleteAdapter extends ArrayAdapter<Object> implements Filterable{

    private AutoCompleteDetails autoCompleteDetails;
    private Class responseClass;

    /**
     * If the response class name cannot be resolved, the exception is swallowed and responseClass
     * stays null.
     */
    public DynamicAutoCompleteAdapter(Context autoCompleter, int id, AutoCompleteDetails autoCompleteDetails) {
        super(autoCompleter, id);
        this.autoCompleteDetails = autoCompleteDetails;
        try {
            responseClass = autoCompleteDetails.getResponseClass();
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Object apiResponse = getItem(position);
        ViewHolder viewHolder;
        // Each row is inflated once and reused. The ViewHolder stored as its tag avoids repeated
        // findViewById calls.
        if (convertView == null) {
            convertView =
                    ((LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dynamic_autocomplete_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(apiResponse.toString());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter myFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Queries are sent only for three or more characters. Shorter input yields empty
                // FilterResults with count 0, which publishResults turns into
                // notifyDataSetInvalidated.
                if (constraint != null && constraint.length() > 2) {
                    List<Object> airports = autocomplete(constraint.toString());
                    filterResults.values = airports;
                    filterResults.count = airports.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // Any result notifies a change. No result invalidates the list.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }};
        return myFilter;
    }

    /**
     * Makes a blocking network call, so it must stay off the main thread. Two reply shapes are
     * accepted: a JSON array of items, or an object whose values are all arrays, flattened in
     * HashMap iteration order. For example, {"a":[x,y],"b":[z]} gives x, y and z in some order.
     */
    private List<Object> autocomplete(String input ) {
        List<Object> airportList = new ArrayList<>();
        String response = "";
        try {
            ViaOkHttpClient<?> proxyClient = new ViaOkHttpClient<>();
            response = proxyClient.executeDirectly(getContext(), autoCompleteDetails.getAutoCompleteUrl(input));

            List<Object> responseJsonArray = Util.parseGson(ArrayList.class, response);
            for (Object responseObject : responseJsonArray) {
                // Each element is serialized back to JSON and parsed again into responseClass.
                airportList.add(Util.parseGson(Util.getJSON(responseObject), responseClass));
            }
        }catch (Exception e) {

        }
        // Reached when the array parse failed or returned nothing. A map value that is not a list
        // throws and is caught, keeping whatever was added before it.
        if (ListUtil.isEmpty(airportList)) {
            try {
                HashMap<String, Object> map = Util.parseGson(HashMap.class, response);
                for (Object value : map.values()) {
                    for (Object object : (List<Object>)value) {
                        airportList.add(Util.parseGson(Util.getJSON(object), responseClass));
                    }
                }
            } catch (Exception e) {

            }
        }
        return airportList;
    }

    public static class ViewHolder {

        TextView textView;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {

            textView = (TextView) view.findViewById(R.id.tvAutoCompleteText);
        }
    }
}
