/*
 * Builds one editable form row per ObjInfo entry, each with a label, a hint, an input box and its
 * settings. The row's datatype picks the keyboard type, its mode enables or disables the box, and
 * its length string sets an optional maximum length. The box is prefilled from
 * Constants.utilityHashMap under the row's label, or from the entry's info when the map has no
 * such key. Every setting is written on each bind, in both directions, because ListView hands back
 * recycled row views.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.object.ObjInfo;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class UtilityAdapterDup extends BaseAdapter {

    Context myContext;

    Typeface OpenSans;
    Typeface OpenSansLight;
    private String[] valueList;

    /**
     * The constructor swaps this empty list for the caller's list object, and getCount reads that
     * list's size.
     */
    ArrayList<ObjInfo> arrayListEntries = new ArrayList<>();

    public UtilityAdapterDup(Context context,
                             ArrayList<ObjInfo> arrayList) {
        myContext = context;
        arrayListEntries = arrayList;
        // Typefaces are created once per adapter here, so getView only applies the cached objects.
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
        // category sets the keyboard type and mode sets the enabled state further down.
        String category = arrayListEntries.get(position).datatype;
        String mode = arrayListEntries.get(position).mode;
        if (convertView == null) {
            convertView = LayoutInflater.from(myContext).inflate(R.layout.single_dynamic_utility_row, null);
        }

        if (convertView != null) {
            try {
                TextInputLayout txtInputLayout = (TextInputLayout) convertView.findViewById(R.id.edtutility_singleview_hint);
                TextView txtLabel = (TextView) convertView.findViewById(R.id.txtlableUtility_singleview);
                EditText edtAmount = (EditText) convertView
                        .findViewById(R.id.edtutility_singleview);
                edtAmount.setTypeface(OpenSansLight);
                txtInputLayout.setTypeface(OpenSansLight);
                //Filter for set maxlength
                InputFilter[] FilterArray = new InputFilter[1];
                // An empty length string means no limit. For example, "10" becomes
                // LengthFilter(10) and caps the box at 10 characters. A non-numeric string makes
                // parseInt throw, and the catch below skips the rest of this row's setup.
                if (!arrayListEntries.get(position).length.equals("")){
                    FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(arrayListEntries.get(position).length));
                    edtAmount.setFilters(FilterArray);
                } else {
                    // An empty filter array removes any length limit left on a recycled row.
                    edtAmount.setFilters(new InputFilter[0]);
                }

                // Matching ignores case. Both "alpha" and any unrecognised datatype get a text
                // keyboard, while only "number" and "digit" get a numeric one.
                if (category.equalsIgnoreCase("alpha")) {
                    edtAmount.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (category.equalsIgnoreCase("number") || category.equalsIgnoreCase("digit")) {
                    edtAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    edtAmount.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                if (mode.equalsIgnoreCase("readonly")) {
                    edtAmount.setEnabled(false);
                } else {
                    edtAmount.setEnabled(true);
                }

                txtLabel.setText(arrayListEntries.get(position).label);
                txtInputLayout.setHint(arrayListEntries.get(position).label);

                // A value stored under this label takes precedence over the entry's default info.
                // Two entries with the same label would show the same stored value.
                if (Constants.utilityHashMap.containsKey(arrayListEntries.get(position).label)) {
                    edtAmount.setText(Constants.utilityHashMap.get(arrayListEntries.get(position).label));
                } else {
                    edtAmount.setText(arrayListEntries.get(position).info);
                }

            } catch (Exception e) {
                // Failures are logged only, and the partly bound row is still returned.
                ExceptionUtils.logException(e);
            }
        }

        return convertView;
    }

    /**
     * Both fonts are read from the app's assets folder through the adapter's context.
     */
    private void initAndSetFont() {
        OpenSans = Typeface.createFromAsset(myContext.getAssets(),
                "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(myContext.getAssets(),
                "fonts/Roboto-Light.ttf");
    }
}
