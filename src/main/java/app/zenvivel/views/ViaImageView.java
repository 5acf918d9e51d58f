/*
 * ImageView subclass with the standard three constructors. Its setLayoutParams override only
 * delegates to the framework, so it behaves like a plain ImageView.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViaImageView extends ImageView {


	public ViaImageView(Context context) {
		super(context);
	}

	public ViaImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViaImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
	}
}
