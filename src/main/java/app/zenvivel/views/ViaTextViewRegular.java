/*
 * Text view that applies a Roboto Regular typeface loaded from the assets fonts folder in every
 * constructor.
 */
package app.zenvivel.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ViaTextViewRegular extends TextView {

    public ViaTextViewRegular(Context context) {
        super(context);
        init();
    }

    public ViaTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViaTextViewRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    @TargetApi(21)
    public ViaTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Builds a fresh Typeface per instance rather than caching it, and createFromAsset throws
        // when the asset is absent.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}
