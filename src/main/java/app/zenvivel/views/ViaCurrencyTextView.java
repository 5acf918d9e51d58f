/*
 * Text view that shows the app's current currency symbol in an icon font. Every constructor runs
 * init, which loads icons.ttf from assets, applies it, and then sets the text to the symbol held
 * on the application object. Callers can later replace that text with setIconText, which ignores a
 * -1 resource id or a null or empty string and so keeps the current text.
 */
package app.zenvivel.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.StringUtil;
import app.zenvivel.B2CIndiaApp;

public class ViaCurrencyTextView extends TextView {

    public ViaCurrencyTextView(Context context) {
        super(context);
        init(context);
    }

    public ViaCurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViaCurrencyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    @TargetApi(21)
    public ViaCurrencyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "icons.ttf");
        setTypeface(typeface);
        setCountryWiseCurrencySymbol(context);
    }

    private void setCountryWiseCurrencySymbol(Context context){
        // Casts the application context, so the app must run under B2CIndiaApp or inflation throws
        // a ClassCastException.
        setText(((B2CIndiaApp) context.getApplicationContext()).currentCurrencySymbol);
    }

    /**
     * Static, so it is shared by all instances. getTypeFace loads it lazily, and a failed load
     * leaves it null so the next call tries again.
     */
    private static Typeface typeface = null;
    private Typeface getTypeFace() {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
            } catch (Exception e) {
                typeface = null;
            }
        }
        return typeface;
    }

    public void setIconText(int iconStringId) {
        if(iconStringId != -1) {
            super.setText(getContext().getString(iconStringId));
        }
    }

    public void setIconText(String text){
        if(!StringUtil.isNullOrEmpty(text)) {
            super.setText(text);
        }
    }

}
