/*
 * RelativeLayout subclass with no added behaviour; all three constructors delegate unchanged to
 * the framework.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ViaRelativeLayout extends RelativeLayout {


	public ViaRelativeLayout(Context context) {
		super(context);
	}

	public ViaRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViaRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
}
