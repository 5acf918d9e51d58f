/*
 * Text view for prices that applies a bold Roboto font in every constructor. The font is loaded
 * from assets once and kept in a static field shared by all instances, so later views reuse the
 * same Typeface.
 */
package app.zenvivel.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class ViaPriceTextView extends TextView {

    private Context context;
    public ViaPriceTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public ViaPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViaPriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }
    /**
     * This constructor exists only from API 21, matching the four-argument TextView constructor it
     * calls.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViaPriceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        setTypeface(getTypeFace());
    }

    private static Typeface typeface = null;
    private Typeface getTypeFace() {
        // A failed load leaves the field null, so the view keeps the default typeface and the next
        // instance retries the load.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
            } catch (Exception e) {
                typeface = null;
            }
        }
        return typeface;
    }

    
}
