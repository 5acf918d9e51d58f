/*
 * Dialog click listener that finishes the activity given at construction, whichever button of the
 * dialog was pressed.
 */
package app.zenvivel.util;

import android.content.DialogInterface;

import app.zenvivel.activity.base.BaseDefaultActivity;

public class CloseActivityOnClickListner implements DialogInterface.OnClickListener {

	
	private BaseDefaultActivity activity;
	
	public CloseActivityOnClickListner(BaseDefaultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
	
}
