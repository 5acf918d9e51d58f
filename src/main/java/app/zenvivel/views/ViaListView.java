/*
 * ListView subclass that adds no behaviour; its constructors delegate directly to the framework
 * ListView.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ViaListView extends ListView {

	public ViaListView(Context context) {
		super(context);
	}

	public ViaListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
}
