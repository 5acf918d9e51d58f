/*
 * Name entry field with autocomplete. It reads an optional asset font and a nameType attribute
 * from XML. When autocomplete is switched on, it attaches a NameAutoCompleteTextWatcher and a
 * NameAutoCompleteAdapter that both use that name type. The watcher fetches suggestions on text
 * changes and fills the adapter held in the public field. Fields built by the context-only
 * constructor, or without attributes, get neither.
 */
package app.zenvivel.common.edittext.autocompletename;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;

/**
 * EditText Autocomplete that provides Custom Attributes to it app:fontname:xyz
 */
public class NameEditTextAutoComplete extends AppCompatAutoCompleteTextView {

    /**
     * Stays null unless init enables autocomplete; the watcher writes suggestions into it.
     */
    public NameAutoCompleteAdapter adapter;

    public NameEditTextAutoComplete(Context context) {
        super(context);
    }

    public NameEditTextAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private boolean checkAutocompleteEnabled() {
        try {
            String value = KeyValueDatabase.getValueFor(getContext(), GKeyValueDatabase.KEY.IS_AUTO_COMPLETE_ENABLED);
            // A missing or empty stored value counts as enabled. Any value other than true,
            // ignoring case, disables autocomplete, and a lookup failure falls back to enabled.
            boolean isAutoCompleteEnabled = Boolean.parseBoolean(StringUtil.isNullOrEmpty(value) ? "true" : value);
            return isAutoCompleteEnabled;
        } catch (Exception e) {
        }
        return true;
    }

    public NameEditTextAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.NameEditTextAutoComplete);
            String fontName = a.getString(R.styleable.NameEditTextAutoComplete_fontName);
            // Defaults to 0 when the attribute is absent.
            int nameType = a.getInt(R.styleable.NameEditTextAutoComplete_nameType,0);
            if (fontName != null) {
                Typeface myTypeface = Typeface.createFromAsset(getContext()
                        .getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            a.recycle();

            boolean enabled = checkAutocompleteEnabled();
            // Autocomplete also requires the stored country code flag to be 1, which is also its
            // default when unset.
            if (enabled && PreferenceManagerHelper.getInt(getContext(), PreferenceKey.COUNTRY_CODE_BIT, 1) == 1) {
                // The watcher is added before the adapter is assigned. This works because the
                // watcher reads the adapter field only when a search finishes.
                addTextChangedListener(new NameAutoCompleteTextWatcher(this,nameType));
                adapter = new NameAutoCompleteAdapter(getContext(), R.layout.bus_autocomplete_item,nameType);
                setAdapter(adapter);
            }
        }
    }
}
