/*
 * Text view that renders an HTML string. Every constructor applies a Roboto Regular font that is
 * loaded once and shared by all instances, and setText(String) converts the markup through
 * UIUtilities.fromHtml.
 */
package app.zenvivel.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.zenvivel.util.UIUtilities;

public class ViaHTMLTextView extends TextView {

	public ViaHTMLTextView(Context context) {
		super(context);
		init();
	}

	public ViaHTMLTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ViaHTMLTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	@TargetApi(21)
	public ViaHTMLTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		setTypeface(getTypeFace());
	}

	private static Typeface typeface = null;

	private Typeface getTypeFace() {
		// If loading throws, the field stays null, setTypeface receives null and keeps the default
		// font, and the next construction retries the load.
		if (typeface == null) {
			try {
				typeface = Typeface.createFromAsset(getContext().getAssets(),
						"fonts/Roboto-Regular.ttf");
			} catch (Exception e) {
				typeface = null;
			}

		}
		return typeface;
	}

	/**
	 * Overloads rather than overrides setText(CharSequence), so only calls made with a String
	 * argument get HTML conversion.
	 */
	public void setText(String html) {
		setText(UIUtilities.fromHtml(html));
	}
}
