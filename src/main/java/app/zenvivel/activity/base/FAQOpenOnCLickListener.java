/*
 * Opens one help-center FAQ by its id, whether the tap comes from a view or a dialog button. The
 * stored context must be an Activity, because both callbacks cast it before showing the FAQ.
 */
package app.zenvivel.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.helpshift.support.Support;

public class FAQOpenOnCLickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    private Context context;
    private String id;

    public FAQOpenOnCLickListener(Context context, String id) {
	this.context = context;
	this.id = id;
    }

    @Override
    public void onClick(View v) {
	Support.showSingleFAQ((Activity) context, id);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	Support.showSingleFAQ((Activity) context, id);
    }

}
