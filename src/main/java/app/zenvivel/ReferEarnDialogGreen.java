/*
 * Builds and shows a cancelable refer-and-earn dialog from an inflated layout, in two variants: a
 * plain message version and a welcome version with an optional image. Both variants put the stored
 * refer cash value into an amount text. Both wire a sign-in row that dismisses the dialog and
 * starts LoginActivity for a result, plus a skip text that only dismisses. The dialog is created
 * and shown through UIUtilities before the listeners are attached. The listeners capture that
 * dialog and the calling activity.
 */
package app.zenvivel;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.login.LoginActivity;
import app.zenvivel.util.UIUtilities;

public class ReferEarnDialogGreen {

    /**
     * Picks the message in priority order: the messageNope argument first, then the one-time refer
     * string when the stored SHOW_REFER_EARN_MESSAGE flag is set, and otherwise the default
     * refer_and_earn_viaPoints string.
     */
    public static void showReferEarnDialog(BaseDefaultActivity activity, String messageNope) {
        LinearLayout layoutView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.refer_and_earn, null);
        TextView tvSkip = (TextView) layoutView.findViewById(R.id.tvskip);
        TextView tvEarnAmount = (TextView) layoutView.findViewById(R.id.tvEarnAmount);
        LinearLayout llSignin = (LinearLayout) layoutView.findViewById(R.id.llSignIn);
        TextView tvMessage = (TextView) layoutView.findViewById(R.id.tvMessage);

        if (!StringUtil.isNullOrEmptyOrZero(messageNope)) {
            tvMessage.setText(messageNope);
        } else {
            // Boolean.valueOf(String) yields true only for "true" in any letter case. A missing
            // key, null, or any other stored text gives false, which selects the default message.
            if (Boolean.valueOf(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.SHOW_REFER_EARN_MESSAGE))) {
                tvMessage.setText(activity.getString(R.string.one_time_refer_msg));
            } else {
                tvMessage.setText(activity.getString(R.string.refer_and_earn_viaPoints));
            }
        }
        // The amount is shown exactly as stored, with no formatting or currency added here.
        tvEarnAmount.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.REFER_CASH_VALUE));
        // Empty title and button text with a null listener, so the inflated layout supplies all of
        // the visible controls.
        AlertDialog dialog = UIUtilities.showDialogWithLayoutView(activity, "", layoutView, "", null);
        // Cancelable, so the back key dismisses the dialog without either listener running.
        dialog.setCancelable(true);
        UIUtilities.showDialog(dialog);
        llSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before starting login, so the dialog does not stay attached to the
                // activity while LoginActivity is on top.
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                // If LoginActivity is already in the task, the activities above it are finished
                // and that instance is brought forward instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The login result comes back to this activity's onActivityResult under request
                // code 555, so the caller must check for that code.
                activity.startActivityForResult(intent, 555);

            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Welcome variant. It shows the welcome text as HTML and swaps the login caption for a
     * remotely loaded image when a URL is given. The sign-in and skip behaviour matches
     * showReferEarnDialog.
     */
    public static void showReferEarnWelcomeDialog(BaseDefaultActivity activity, String welcomeMsg, String notificationImageUrl) {
        LinearLayout layoutView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.earn_onbording_msg_layout, null);
        TextView tvSkip = (TextView) layoutView.findViewById(R.id.tvskip);
        LinearLayout llSignin = (LinearLayout) layoutView.findViewById(R.id.llSignIn);
        TextView tvWelcomeMasg = (TextView) layoutView.findViewById(R.id.tvWelcomeMessage);
        ImageView ivProduct = (ImageView) layoutView.findViewById(R.id.referralImage);
        TextView tvEarnAmount = (TextView) layoutView.findViewById(R.id.earnAmount);
        LinearLayout llReferImage = (LinearLayout) layoutView.findViewById(R.id.llReferralImage);
        TextView tvViaLoginImage = (TextView) layoutView.findViewById(R.id.via_login_image);

        // Only a non-empty URL hides the login caption, shows the image container and loads the
        // image with Glide. Otherwise the layout's default visibility stays.
        if (!StringUtil.isNullOrEmpty(notificationImageUrl)) {
            tvViaLoginImage.setVisibility(View.GONE);
            llReferImage.setVisibility(View.VISIBLE);
            UIUtilities.setImageUsingGlide(notificationImageUrl, ivProduct);
        }

        // If the message is rejected by isNullOrEmptyOrZero, the layout's default welcome text is
        // left in place.
        if (!StringUtil.isNullOrEmptyOrZero(welcomeMsg)) {
            tvWelcomeMasg.setText(UIUtilities.fromHtml(welcomeMsg));
        }
        tvEarnAmount.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.REFER_CASH_VALUE));
        AlertDialog dialog = UIUtilities.showDialogWithLayoutView(activity, "", layoutView, "", null);
        dialog.setCancelable(true);
        UIUtilities.showDialog(dialog);
        llSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivityForResult(intent, 555);

            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
