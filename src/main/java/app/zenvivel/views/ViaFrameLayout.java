/*
 * FrameLayout subclass that adds no behaviour. Its three constructors pass straight to the
 * framework, so it can be inflated from XML or built in code.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViaFrameLayout extends FrameLayout {

	public ViaFrameLayout(Context context) {
		super(context);
	}

	public ViaFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViaFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
