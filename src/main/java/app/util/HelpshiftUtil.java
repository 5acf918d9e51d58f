/*
 * Opens an in-app Helpshift support conversation and routes notification deep links to Helpshift
 * FAQ screens or to the system viewer. chatWithUs checks connectivity and registers the device id
 * and a delegate with Helpshift. It then builds a config map whose custom metadata holds the
 * caller's pairs plus tags from getTags and the key-value store, and shows the conversation.
 * notificationDeepLinkClickHandler opens the first target that a link's query parameters name.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.zenvivel.Connectivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.HelpShiftController;
import app.zenvivel.util.HelpshiftDelegates;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;

import base.network.R;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.helpshift.Core;
import com.helpshift.support.Support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpshiftUtil {

    /**
     * Each meta entry becomes custom metadata keyed by its enum constant's name(). fromWhere must
     * be non-null, because getTags lowercases it before checking for empty.
     */
    public static void chatWithUs(Activity activity, String prefillText, String fromWhere, String leadName, FPair<EnumFactory.HELPSHIFT_KEYS, String>... meta) {
        // Without a connection only a toast is shown, and no tracking or Helpshift setup happens.
        if (!Connectivity.isConnected(activity)) {
            SimplePrompts.showToast(activity, activity.getString(R.string.check_internet));
            return;
        }

        Tracker.send(activity, Tracker.PRIMARY.UI, Tracker.SECONDORY.UI_CHAT_WITH_US, EnumFactory.UTM_TRACK.FALSE);
        // The Helpshift user identifier is NetworkLoggingUtils.getDeviceId: ANDROID_ID, or an
        // account email when that is empty.
        Support.setUserIdentifier(NetworkLoggingUtils.getDeviceId(activity));
        Support.setDelegate(new HelpshiftDelegates(activity));

        String userName = PrefUtils.getLoginEmail(activity);

        if(userName != null){
            userName.split("@");
        }


        Map<String, Object> config = new HashMap<>();
        config.put("conversationPrefillText", prefillText);
        config.put("hideNameAndEmail", true);


        Map<String, Object> customMetaData = new HashMap<>();
        if (meta != null && meta.length > 0) {
            for (FPair<EnumFactory.HELPSHIFT_KEYS, String> fPair : meta) {
                customMetaData.put(fPair.first.name(), fPair.second);
            }
        }
        List<String> tags = getTags(activity, fromWhere);
        // Stored tags go after getTags' entries. With fromWhere "Profile", login tag "gold" and
        // stored values t1, t2, the list is profile, chat, gold, t1, t2.
        tags.addAll(Arrays.asList(KeyValueDatabase.getValues(activity, GKeyValueDatabase.KEY.HS_FAQ_TAG_NEW)));
        // The tag list becomes a String array nested under hs-tags inside the custom metadata map,
        // not a top-level config key.
        customMetaData.put("hs-tags", (String[]) tags.toArray(new String[tags.size()]));
        config.put("hs-custom-metadata", customMetaData);

        config.put("requireEmail", false);

        // The name comes from the caller and the email from the stored login email, which may be
        // null.
        Core.setNameAndEmail(leadName, userName);
        Support.showConversation(activity, config);
    }

    /**
     * Builds the ordered tags: fromWhere lowercased when non-empty, the fixed tag chat, then the
     * stored login tag when present. The returned ArrayList is mutable so chatWithUs can append to
     * it.
     */
    private static List<String> getTags(Context context, String fromWhere) {
        List<String> tags = new ArrayList<>();
        if (!StringUtil.isNullOrEmpty(fromWhere.toLowerCase())) {
            tags.add(fromWhere.toLowerCase());
        }
        tags.add("chat");
        String loginName = PreferenceManagerHelper.getString(context, PreferenceKey.LOGIN_USER_TAG, "");
        if (!StringUtil.isNullOrEmpty(loginName)) {
            tags.add(loginName);
        }
        return tags;
    }

    public static void notificationDeepLinkClickHandler(Activity appCompatActivity, String deepLink) {
        if (!StringUtil.isNullOrEmpty(deepLink)) {
            Uri merchantDeepLinkURI = Uri.parse(deepLink);
            // An FAQ id parameter wins over a section id. With neither, the whole URI goes to an
            // ACTION_VIEW intent. A null or empty deepLink does nothing.
            if (!StringUtil.isNullOrEmpty(merchantDeepLinkURI.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.FAQ_ID.value))) {
                Support.showSingleFAQ(appCompatActivity, merchantDeepLinkURI.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.FAQ_ID.value));
            } else if (!StringUtil.isNullOrEmpty(merchantDeepLinkURI.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HELPSHIFT_SECTION_ID.value))) {
                HelpShiftController.showFAQSection(appCompatActivity, merchantDeepLinkURI.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HELPSHIFT_SECTION_ID.value));
            } else {
                // Any exception from startActivity, such as no app able to view the URI, is caught
                // and dropped.
                try {
                    appCompatActivity.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    merchantDeepLinkURI));
                } catch (Exception e) {
                }
            }
        }
    }
}
