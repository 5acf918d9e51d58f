/*
 * Applies an optional asset font to a button inflated from a layout. The code-only constructor
 * skips init entirely, so a button built in code keeps the theme's typeface.
 */
package app.zenvivel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import base.network.R;

/**
 * Button drawn with the font file named by the fontName attribute (under assets/fonts); without
 * it the default font stays.
 */
public class ViaButton extends AppCompatButton {

    public ViaButton(Context context) {
        super(context);
    }

    public ViaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ViaButton);
            String fontName = a.getString(R.styleable.ViaButton_fontName);
            // Only a present fontName changes the typeface, e.g. "Lato.ttf" loads
            // assets/fonts/Lato.ttf. The array is recycled whether or not a font was named.
            if (fontName != null) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
            }
            a.recycle();
        }
    }
}
