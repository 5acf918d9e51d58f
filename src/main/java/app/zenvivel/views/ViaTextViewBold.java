/*
 * Text view that applies a Roboto Bold typeface loaded from the assets fonts folder in every
 * constructor.
 */
package app.zenvivel.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ViaTextViewBold extends TextView {

    public ViaTextViewBold(Context context) {
        super(context);
        init();
    }

    public ViaTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViaTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    @TargetApi(21)
    public ViaTextViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // A new Typeface is created on each construction, and createFromAsset throws if the asset
        // is absent.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf"));
    }
}
