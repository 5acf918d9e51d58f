package app.zenvivel.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn with the app's icon font (assets/icons.ttf); its text is one or more icon glyphs.
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        super(context);
        init();
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "icons.ttf"));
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
