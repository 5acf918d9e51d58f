/*
 * Sets a radio button's typeface from an asset font once, at construction. The code-only
 * constructor passes null attrs and so always gets assets/icons.ttf, while the layout constructors
 * may name another file through fontName.
 */
package app.zenvivel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.via.library.R;

/**
 * RadioButton whose label is drawn with the app's icon font (assets/icons.ttf), or with the font
 * file named by the fontName attribute (under assets/fonts).
 */
public class IconRadioButton extends AppCompatRadioButton {

    public IconRadioButton(Context context) {
        super(context);
        init(null);
    }

    public IconRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        String fontName = null;
        if (attrs != null) {
            // The TypedArray must be recycled after reading. fontName stays null when the
            // attribute is absent, which selects icons.ttf; fontName="Roboto-Medium.ttf" would
            // load assets/fonts/Roboto-Medium.ttf instead.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IconRadioButton);
            fontName = a.getString(R.styleable.IconRadioButton_fontName);
            a.recycle();
        }
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                fontName == null ? "icons.ttf" : "fonts/" + fontName));
    }
}
