/*
 * Autocomplete field whose suggestions are the fixed country list from KeyValueDeafult.countries,
 * shown one per row with the platform's simple list item layout. Both constructors that take
 * attributes first install that adapter and then read an optional fontName attribute. That
 * attribute names a file in the assets fonts folder, which is loaded as the typeface. The
 * context-only constructor does neither, so such an instance has no suggestions and keeps the
 * default font.
 */
package app.zenvivel.common.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.common.KeyValueDeafult;
import app.via.library.R;

/**
 * EditText Autocomplete that provides Custom Attributes to it app:fontname:xyz
 *
 */
public class NationalityEditTextAutoComplete extends AutoCompleteTextView {


    public NationalityEditTextAutoComplete(Context context) {
        super(context);
    }

    public NationalityEditTextAutoComplete(Context context,
                                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setAdapter();

        init(attrs);

    }

    private void setAdapter() {
        String countries[] = KeyValueDeafult.countries;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, countries);
        this.setAdapter(adapter);
    }

    public NationalityEditTextAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAdapter();

        init(attrs);

    }


    /**
     * Runs only when attributes are given. The TypedArray is recycled after reading, whether or
     * not a font was named.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.NationalityEditTextAutoComplete);
            String fontName = a.getString(R.styleable.NationalityEditTextAutoComplete_fontName);
            if (fontName != null) {
                Typeface myTypeface = Typeface.createFromAsset(getContext()
                        .getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            a.recycle();
        }
    }

}
