package app.zenvivel.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn with the bill-payment icon font (assets/icomoon.ttf); its text is one or more icon glyphs.
 */
public class IconTextViewBBPS extends AppCompatTextView {

    public IconTextViewBBPS(Context context) {
        super(context);
        init();
    }

    public IconTextViewBBPS(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconTextViewBBPS(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "icomoon.ttf"));
    }

    public void setIconText(String icon) {
        setText(icon);
    }

    /**
     * iconResId is a string resource holding the glyph, e.g. R.string.icon_flight_up.
     */
    public void setIconText(int iconResId) {
        setText(iconResId);
    }
}
