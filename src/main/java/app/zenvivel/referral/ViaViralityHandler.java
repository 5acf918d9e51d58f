/*
 * Groups the share-and-earn actions. startShareAndEarn composes the share text and URL from
 * preferences and the key-value database, then opens a share dialog. The two click listeners
 * launch LoginActivity for a result. runForCategoryActivity either refreshes the referral rank for
 * a logged-in user or shows a welcome dialog to a referred guest. The user information is read
 * once in the constructor and shared by every method.
 */
package app.zenvivel.referral;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.user.additional.UserInformation;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.ReferEarnDialogGreen;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.login.LoginActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ViaViralityHandler {
    public BaseDefaultActivity mActivity;
    private UserInformation ui;
    public ViaViralityHandler(BaseDefaultActivity activity) {
        this.mActivity = activity;
        // This is a snapshot taken at construction, so a login that happens later is not seen by
        // this instance.
        ui = UIUtilities.getUserInformationByLoginStatus(activity);
    }

    public String getShareUrl(String referralCode) {
        String shareUrl = HttpLinks.getShareAndEarnUrl();
        // A null referral code becomes the text "null" through the string concatenation.
        NameValuePair referrarIdParam = new BasicNameValuePair("viaUserId", "" + referralCode);
        return UIUtilities.generateGETUrl(shareUrl, referrarIdParam);
    }


    public void startShareAndEarn() {

		Tracker.send(mActivity, Tracker.PRIMARY.REFER_AND_EARN, Tracker.SECONDORY.REFER_AND_EARN_SHARED_URL, EnumFactory.UTM_TRACK.FALSE);
        // A short URL stored by URLShort is preferred. Otherwise the long URL is built from the
        // referral code, which is empty when none is stored.
        String shareUrl = PreferenceManagerHelper.getString(mActivity, PreferenceKey.SHARE_REFER_SHORT_URL, null);
        if(StringUtil.isNullOrEmpty(shareUrl)){
            shareUrl = getShareUrl(PreferenceManagerHelper.getString(mActivity, PreferenceKey.REFERRAL_CODE, ""));
        }
        String referralCode = PreferenceManagerHelper.getString(mActivity, PreferenceKey.REFERRAL_CODE, "");
        String value = KeyValueDatabase.getValueFor(mActivity, GKeyValueDatabase.KEY.REFER_CASH_VALUE);

        // The message template is filled with the cash value, followed by the code on its own
        // line, a blank line and the URL.
        String shareText = StringUtil.getReferAndEarnString(KeyValueDatabase.getValueFor(mActivity,GKeyValueDatabase.KEY.REFER_MESSAGE), value) + "\nUse my referral code " + referralCode;

        shareText += "\n\n"+shareUrl;
        String subject = StringUtil.getReferAndEarnString(KeyValueDatabase.getValueFor(mActivity,GKeyValueDatabase.KEY.SHARE_AND_EARN_SUBJECT),value);
        UIUtilities.showShareDialog(mActivity, shareText, subject, "", "");
    }

    public DialogInterface.OnClickListener signInOnClickListner =  new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent it = new Intent(mActivity, LoginActivity.class);
            // CLEAR_TOP removes activities above an existing LoginActivity instead of stacking a
            // second one.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 555 lets the caller's result handling tell this launch apart from the
            // payment one, which uses 556.
            mActivity.startActivityForResult(it, 555);
        }
    };
    public DialogInterface.OnClickListener paymentSignInOnClickListner =  new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent it = new Intent(mActivity, LoginActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The "only_sign_in" extra is the only difference from the plain sign-in listener
            // apart from the request code.
            it.putExtra("only_sign_in", true);
            mActivity.startActivityForResult(it, 556);
        }
    };




    public void viaViralityWelcomeMessage(){
        Tracker.send(mActivity, Tracker.PRIMARY.REFER_AND_EARN, Tracker.SECONDORY.SIGN_IN_THROUGH_REFER_AND_EARN, EnumFactory.UTM_TRACK.FALSE);
        // The referrer's name is wrapped in bold tags, so the dialog text is treated as HTML
        // markup.
        ReferEarnDialogGreen.showReferEarnWelcomeDialog(mActivity, mActivity.getString(R.string.your_friend) + " " + "<b>"+ PreferenceManagerHelper.getString(mActivity, PreferenceKey.REFERRER_NAME, "") + "</b> "
                +StringUtil.getReferAndEarnString(KeyValueDatabase.getValueFor(mActivity, GKeyValueDatabase.KEY.VIRALITY_WELCOME_MESSAGE),
                KeyValueDatabase.getValueFor(mActivity, GKeyValueDatabase.KEY.REFER_CASH_VALUE)),
                PreferenceManagerHelper.getString(mActivity, PreferenceKey.REFERRER_IMAGE, "")
        );
        return;
    }

    public void runForCategoryActivity(){
        if(ui != null){
            // For a logged-in user the stored referrer is cleared, which also makes the welcome
            // check below fail. The rank request then refreshes the stored rank.
            PreferenceManagerHelper.putString(mActivity, PreferenceKey.REFERRER, "");
            ReferRankListner rrl = new ReferRankListner(mActivity);
            rrl.executeReferRankRequest(ui);
        }
        // The welcome dialog appears only for a user who is not logged in and whose stored
        // referrer equals "app_referral", ignoring case.
        if(PreferenceManagerHelper.getString(mActivity, PreferenceKey.REFERRER, "").equalsIgnoreCase("app_referral") && ui ==null) {
            viaViralityWelcomeMessage();
        }
    }


   


    public void signIn() {
        // This only shows the one-time referral message dialog. Starting the login is left to
        // whatever the dialog triggers.
        ReferEarnDialogGreen.showReferEarnDialog(mActivity, KeyValueDatabase.getValueFor(mActivity,GKeyValueDatabase.KEY.ONE_TIME_REFER_MSG));

    }



}
