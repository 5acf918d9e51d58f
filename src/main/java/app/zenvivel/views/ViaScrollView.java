/*
 * ScrollView subclass that adds no behaviour; its constructors pass straight through to the
 * framework ScrollView.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ViaScrollView extends ScrollView {

	public ViaScrollView(Context context) {
		super(context);
	}

	public ViaScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViaScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
}
