/*
 * Autocomplete text box that, when given AutoCompleteDetails, attaches a
 * DynamicAutoCompleteTextWatcher to fetch suggestions and a DynamicAutoCompleteAdapter to show
 * them.
 */
package app.dynamicform;

import android.content.Context;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.via.library.R;

public class DynamicAutoCompleteEditText extends AppCompatAutoCompleteTextView{

    private AutoCompleteDetails autoCompleteDetails;
    /**
     * Public so the watcher can fill it. It stays null when no details are given.
     */
    public DynamicAutoCompleteAdapter adapter;

    public DynamicAutoCompleteEditText(Context context, AutoCompleteDetails autoCompleteDetails) {
        super(context);
        this.autoCompleteDetails = autoCompleteDetails;
        init();
    }

    private void init() {
        if (autoCompleteDetails != null) {
            addTextChangedListener(new DynamicAutoCompleteTextWatcher(DynamicAutoCompleteEditText.this,autoCompleteDetails));

            adapter = new DynamicAutoCompleteAdapter(getContext(), R.layout.dynamic_autocomplete_item, autoCompleteDetails);
            setAdapter(adapter);
        }
    }
}
