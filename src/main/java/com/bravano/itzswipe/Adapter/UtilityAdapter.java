/*
 * Builds one input row per ObjInfo entry for a dynamic form, choosing the layout by the entry's
 * type: text field, dropdown or calendar. Text fields take their length limit, keyboard type,
 * read-only state, label and starting value from the entry. A value held in
 * Constants.utilityHashMap under the same label is preferred as the starting value. Dropdowns
 * parse their choices from the entry's info string, show each choice's value, and write the
 * selected choice's option into Globals.strKeyDropdown. Rows are rebuilt on every call; errors
 * while filling one are logged, and the partly filled row is still returned.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.MaterialSpinner;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.Globals;
import com.bravano.itzswipe.object.ObjInfo;
import com.bravano.itzswipe.object.Objlistvalue;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilityAdapter extends BaseAdapter {
    Context myContext;
    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads directly.
     */
    ArrayList<ObjInfo> arrayListEntries = new ArrayList<>();
    private  String[] valueList;
    /**
     * Both fonts are loaded once in the constructor; only the light one is applied to rows.
     */
    Typeface OpenSans,OpenSansLight;


    public UtilityAdapter(Context context, ArrayList<ObjInfo> arrInfo) {
        myContext = context;
        arrayListEntries = arrInfo;
        initAndSetFont();
    }


    @Override
    public int getCount() {
        return arrayListEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final String datatype = arrayListEntries.get(position).datatype;
        final String mode = arrayListEntries.get(position).mode;
        // For any other type an empty placeholder view is returned.
        View singleEntryView = null;


        LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // type is compared with equals, so the match is case-sensitive and type must be non-null.
        if (arrayListEntries.get(position).type.equals("dropdown")) {
            singleEntryView = inflater.inflate(R.layout.singal_spinner_layout, parent, false);
        } else if (arrayListEntries.get(position).type.equals("text")) {
            singleEntryView = inflater.inflate(R.layout.single_dynamic_utility_row, parent, false);
        } else if (arrayListEntries.get(position).type.equals("calendar")) {
            singleEntryView = inflater.inflate(R.layout.singale_calender_layout, parent, false);
        } else {
            singleEntryView = new View(myContext);
        }
        if (singleEntryView != null) {
            // Any exception while filling the row, such as a non-numeric length or malformed
            // dropdown JSON, is logged. The row is then returned as far as it was filled.
            try {
                if (arrayListEntries.get(position).type.equals("text")) {
                    TextInputLayout textInpuLayout  = (TextInputLayout) singleEntryView.findViewById(R.id.edtutility_singleview_hint);
                    TextView txtUnput = (TextView) singleEntryView.findViewById(R.id.txtlableUtility_singleview);
                    EditText inputTag = (EditText) singleEntryView.findViewById(R.id.edtutility_singleview);
                    inputTag.setTypeface(OpenSansLight);
                    textInpuLayout.setTypeface(OpenSansLight);

                    InputFilter[] FilterArray = new InputFilter[1];
                    // An empty length means no limit. "10" installs LengthFilter(10), so at most
                    // ten characters can be typed.
                    if (!arrayListEntries.get(position).length.equals("")) {
                        FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(arrayListEntries.get(position).length));
                        inputTag.setFilters(FilterArray);
                    }
                    // "number" and "digit" get the numeric keyboard; "alpha" and every other value
                    // get plain text.
                    if (datatype.equalsIgnoreCase("alpha")) {
                        inputTag.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else if (datatype.equalsIgnoreCase("number") || datatype.equalsIgnoreCase("digit")) {
                        inputTag.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        inputTag.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    // Only "readonly" disables the field; any other mode leaves it editable.
                    if (mode.equalsIgnoreCase("readonly")) {
                        inputTag.setEnabled(false);
                    }
                    txtUnput.setText(arrayListEntries.get(position).label);
                    textInpuLayout.setHint(arrayListEntries.get(position).label);

                    // A value stored under this label in the shared map is shown instead of the
                    // entry's own info.
                    if(Constants.utilityHashMap.containsKey(arrayListEntries.get(position).label))
                    {
                        inputTag.setText(Constants.utilityHashMap.get(arrayListEntries.get(position).label));
                    }
                    else
                        inputTag.setText(arrayListEntries.get(position).info);

                } else if (arrayListEntries.get(position).type.equals("dropdown")) {
                    final ArrayList<Objlistvalue> arrayListObjlistvalues = new ArrayList<>();
                    MaterialSpinner spinerDynamic = (MaterialSpinner) singleEntryView.findViewById(R.id.spinnerdynamic);
                    spinerDynamic.setFloatingLabelText(arrayListEntries.get(position).getLabel());
                    List<String> strList = new ArrayList<>();

                    // info has the form "<key>=<JSON array of option/value pairs>"
                    String keyValue = arrayListEntries.get(position).info;
                    // Only the text between the first and second "=" is parsed, so the JSON must
                    // not contain "=". With no "=" at all, dropDownList[1] throws and the spinner
                    // gets no options.
                    String[] dropDownList = keyValue.split("=");

                    JSONArray jsonArray = new JSONArray(dropDownList[1]);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optJSONObject returns null for an element that is not an object, and the
                        // optString call then throws; the outer catch logs it.
                        JSONObject object = jsonArray.optJSONObject(i);
                        Objlistvalue objlistvalue = new Objlistvalue();
                        objlistvalue.option = object.optString("option");
                        objlistvalue.value = object.optString("value");
                        arrayListObjlistvalues.add(objlistvalue);
                    }
                    // strList is built in the same order as arrayListObjlistvalues, so a spinner
                    // position indexes both lists alike.
                    for (int v = 0; v < arrayListObjlistvalues.size(); v++) {
                        strList.add(arrayListObjlistvalues.get(v).value);
                    }
                    // Restyles only the closed spinner's view: grey text in the light font on one
                    // line, cut with an ellipsis at the end. Dropdown entries keep the platform
                    // style.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(myContext, android.R.layout.simple_spinner_item, strList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            ((TextView) v).setTextColor(Color.parseColor("#606060"));
                            ((TextView) v).setTypeface(OpenSansLight);
                            ((TextView) v).setSingleLine();
                            ((TextView) v).setEllipsize(TextUtils.TruncateAt.END);
                            return v;
                        }
                    };
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinerDynamic.setAdapter(adapter);
                    spinerDynamic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Stores the option, not the displayed value, in a shared global, so
                            // the latest selection in any dropdown row overwrites it.
                            Globals.strKeyDropdown= arrayListObjlistvalues.get(position).option;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });


                } else if (arrayListEntries.get(position).type.equals("calendar")) {

                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

        }
        return singleEntryView;
    }

    /**
     * Creates both typefaces from asset files. A missing file makes createFromAsset throw, and the
     * constructor does not catch it.
     */
    private void initAndSetFont() {
        OpenSans = Typeface.createFromAsset(myContext.getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(myContext.getAssets(), "fonts/Roboto-Light.ttf");
    }
}
