/*
 * Edit text that, when built from XML attributes, turns off keyboard suggestions for plain text
 * and URI input types. It also applies the font named by the fontName attribute from the assets
 * fonts folder, and setFont applies a named font at runtime.
 */
package app.zenvivel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.via.library.R;

public class ViaEditText extends AppCompatEditText {

    /**
     * Skips init, so a view built in code keeps its input type and default font.
     */
    public ViaEditText(Context context) {
        super(context);
    }

    public ViaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViaEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final int inputType = getInputType();
        // Matches only these exact values: TYPE_CLASS_TEXT combined with any other flag or
        // variation, for example a password variation, matches neither case and is left unchanged.
        switch (inputType) {
            case InputType.TYPE_CLASS_TEXT:
                setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
                break;
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI:
                setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
        }
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ViaEditText);
            String fontName = a.getString(R.styleable.ViaEditText_fontName);
            if (fontName != null) {
                // fontName is a file name relative to assets/fonts, so Roboto-Bold.ttf loads
                // fonts/Roboto-Bold.ttf. createFromAsset throws if that asset is absent.
                Typeface typeface = Typeface.createFromAsset(getContext()
                        .getAssets(), "fonts/" + fontName);
                setTypeface(typeface);
            }
            a.recycle();
        }
    }

    public void setFont(String fontName)
        {
            Typeface typeface = Typeface.createFromAsset(getContext()
                    .getAssets(), "fonts/" + fontName);
            setTypeface(typeface);
        }
    }
