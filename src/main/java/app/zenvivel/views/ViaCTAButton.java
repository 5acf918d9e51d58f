/*
 * Styles a call-to-action button in code at construction. Defaults come from the cta_button
 * colours, centred gravity and Roboto-Bold, and each attribute present in the layout overrides its
 * own default. init then builds the background and applies text colour, gravity, all caps and
 * typeface. The code-only constructor passes null attrs and so gets every default.
 */
package app.zenvivel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import app.via.library.R;

/**
 * The app's call-to-action button: a filled, slightly rounded button. buttonColor, textColor,
 * gravity and fontName (a file under assets/fonts) change its look; without them it is the CTA
 * colour with centred white bold text.
 */
public class ViaCTAButton extends AppCompatButton {

    public ViaCTAButton(Context context) {
        super(context);
        init(null);
    }

    public ViaCTAButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViaCTAButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int buttonColor = ContextCompat.getColor(getContext(), R.color.cta_button);
        int textColor = ContextCompat.getColor(getContext(), R.color.cta_button_text);
        int gravity = Gravity.CENTER;
        String fontName = null;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ViaCTAButton);
            // Each getColor or getInt call passes the current default back in, so an absent
            // attribute leaves that default in place rather than zero.
            buttonColor = a.getColor(R.styleable.ViaCTAButton_buttonColor, buttonColor);
            textColor = a.getColor(R.styleable.ViaCTAButton_textColor, textColor);
            gravity = a.getInt(R.styleable.ViaCTAButton_gravity, gravity);
            fontName = a.getString(R.styleable.ViaCTAButton_fontName);
            a.recycle();
        }
        // A fresh rounded rectangle replaces any background the superclass set from the layout.
        // The 4dp radius is scaled by density, e.g. 4 × 2.0 = 8px at density 2.
        GradientDrawable background = new GradientDrawable();
        background.setColor(buttonColor);
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(textColor);
        setGravity(gravity);
        setAllCaps(true);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                "fonts/" + (fontName == null ? "Roboto-Bold.ttf" : fontName)));
    }
}
