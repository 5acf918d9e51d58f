/*
 * Text view that applies Roboto Light from assets in every constructor, and each constructor also
 * stores the given context in a field.
 */
package app.zenvivel.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ViaTextViewLight extends TextView {

    private Context context;
    public ViaTextViewLight(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ViaTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViaTextViewLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }
    /**
     * Available only on API 21 and above, matching the four-argument TextView constructor.
     */
    @TargetApi(21)
    public ViaTextViewLight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // The typeface is created anew for each instance, and a missing asset makes
        // createFromAsset throw so the view fails to build.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf"));
    }
}
