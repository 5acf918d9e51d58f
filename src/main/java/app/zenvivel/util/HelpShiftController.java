/*
 * Static helpers that open Helpshift support screens. Each FAQ entry point builds a config map
 * whose "withTagsMatching" entry comes from getCountryWiseFaqTagFilter. That way every FAQ screen
 * filters by the same operator and tag list read from KeyValueDatabase, and the section and
 * single-FAQ screens also hide contact-us. showContactUs sets the user's identity before opening a
 * section. showInternetErrorToast is a connectivity check for callers.
 */
package app.zenvivel.util;

import android.app.Activity;
import android.content.Context;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.SimplePrompts;
import app.util.StringUtil;
import app.zenvivel.Connectivity;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.helpshift.Core;
import com.helpshift.support.Support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public
class HelpShiftController {

    public static void showFAQs(Activity activity) {
        HashMap<String, Object> appConfig = new HashMap<>();
        HashMap hsFaqTagFilter = getCountryWiseFaqTagFilter(activity);

        appConfig.put("withTagsMatching", hsFaqTagFilter);
        // Open the FAQs screen.
        Support.showFAQs(activity, appConfig);
    }

    /**
     * The filter map has two entries: "operator", taken from the HS_OPERATOR key, and "tags", the
     * array of values stored under HS_FAQ_TAG_NEW. It is rebuilt on every call, so changes in
     * KeyValueDatabase take effect the next time a screen opens.
     */
    private static HashMap getCountryWiseFaqTagFilter(Activity activity) {
        HashMap tagFilterMap = new HashMap();
        String faqTags[] = KeyValueDatabase.getValues(activity, GKeyValueDatabase.KEY.HS_FAQ_TAG_NEW);

        tagFilterMap.put("operator", KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HS_OPERATOR));
        tagFilterMap.put("tags", faqTags);
        return tagFilterMap;
    }

    public static void showFAQSection(Activity activity, String sectionId) {
        HashMap appConfig = new HashMap();
        appConfig.put("withTagsMatching", getCountryWiseFaqTagFilter(activity));
        appConfig.put("enableContactUs", Support.EnableContactUs.NEVER);
        Support.showFAQSection(activity, sectionId, appConfig);
    }

    public static void showSingleFAQ(Activity activity, String sectionId) {
        HashMap appConfig = new HashMap();
        appConfig.put("withTagsMatching", getCountryWiseFaqTagFilter(activity));
        appConfig.put("enableContactUs", Support.EnableContactUs.NEVER);
        Support.showSingleFAQ(activity, sectionId, appConfig);
    }

    /**
     * Returns true when connected. Otherwise it shows the given message as a toast and returns
     * false, so callers can use the result directly as the condition to go on.
     */
    public static boolean showInternetErrorToast(Context context, String message) {
        if (!Connectivity.isConnected(context)) {
            SimplePrompts.showToast(context, message);
            return false;
        }
        return true;
    }

    /**
     * tagsList
     * --> app specific tag (lower case)
     * --> chat
     * --> logged in user tag, if any
     */
    private static List<String> getTags(Context context, String appSpecific) {
        String loginuserTag;
        List<String> tagList = new ArrayList<>();

        if (!StringUtil.isNullOrEmpty(appSpecific.toLowerCase())) {
            tagList.add(appSpecific.toLowerCase());
        }

        tagList.add("chat");

        loginuserTag = PreferenceManagerHelper.getString(context, PreferenceKey.LOGIN_USER_TAG, "");
        if (!StringUtil.isNullOrEmpty(loginuserTag)) {
            tagList.add(loginuserTag);
        }

        return tagList;
    }

    /**
     * Passes packageName as the name and the stored login email to Core.setNameAndEmail before
     * opening a fixed FAQ section, so the identity is set first. Unlike the other FAQ methods, no
     * tag filter or contact-us setting is passed.
     */
    public static void showContactUs(Activity activity, String packageName) {
        //passing email of the logged in user
        Core.setNameAndEmail(packageName, PrefUtils.getLoginEmail(activity));
        Support.showFAQSection(activity, "129");
    }
}
