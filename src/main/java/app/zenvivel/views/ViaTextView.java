/*
 * Text view that, when inflated with attributes, loads the font file named by its fontName
 * attribute from assets/fonts and applies it. Without that attribute, or when built by the
 * context-only constructor, it keeps the theme font.
 */
package app.zenvivel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import base.network.R;

public class ViaTextView extends TextView {

  public ViaTextView(Context context) {
    super(context);

  }

  public ViaTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  public ViaTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ViaTextView);
      String fontName = a.getString(R.styleable.ViaTextView_fontName);
      if (fontName != null) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
        setTypeface(typeface);
      }
      // Returns the TypedArray to the shared pool once the font name has been read.
      a.recycle();
    }
  }

}
