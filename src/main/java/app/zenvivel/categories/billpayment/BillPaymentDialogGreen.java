/*
 * Shows a cancelable pop-up for one biller, built from the bill_payment_dialog layout. The
 * layout's image is loaded from the biller's demo image URL through Glide, and its text view shows
 * the biller's remarks. Each of the two is made visible only when its value is present. Otherwise
 * it keeps the visibility the layout gives it.
 */
package app.zenvivel.categories.billpayment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billpayment.BillPaymentBillerInputDetails;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

public class BillPaymentDialogGreen {

    public static void showDialog(final BaseDefaultActivity activity, BillPaymentBillerInputDetails bpDetail) {

        LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.bill_payment_dialog, null);

        ImageView imageBP = layout.findViewById(R.id.imageBP);

        TextView textView = layout.findViewById(R.id.tagsBP);

        if (!StringUtil.isNullOrEmpty(bpDetail.getImageUrlForDemo())) {
            imageBP.setVisibility(View.VISIBLE);
            UIUtilities.setImageUsingGlide(bpDetail.getImageUrlForDemo(), imageBP);
        }

        if (!StringUtil.isNullOrEmpty(bpDetail.getRemarks())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(bpDetail.getRemarks());
        }

        // Passes an empty title and an empty button label, so the dialog carries only the custom
        // layout. Setting it cancelable lets a tap outside or the back key close it.
        AlertDialog dialog = UIUtilities.showDialogWithLayoutView(activity, "", layout, "", null);
        dialog.setCancelable(true);
        UIUtilities.showDialog(dialog);
    }
}
