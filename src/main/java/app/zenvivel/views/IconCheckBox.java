package app.zenvivel.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * CheckBox whose label is drawn with the app's icon font (assets/icons.ttf), so a label can
 * carry icon glyphs.
 */
public class IconCheckBox extends AppCompatCheckBox {

    public IconCheckBox(Context context) {
        super(context);
        init();
    }

    public IconCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "icons.ttf"));
    }
}
