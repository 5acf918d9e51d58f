// Stand-in for com.helpshift.support.Support (Helpshift 4.9.1, README "Stand-ins"): Helpshift's
// screens are built on the old android.support libraries, whose layouts clash with the AndroidX
// ones of the same names. Each show* call opens SupportActivity, a plain screen listing what the
// app handed over: the flow with its section or FAQ id, the support domain, the user, the options
// (prefill text, tags, custom metadata, ...) and the breadcrumbs. The FAQs and conversations live
// on the support server, which can't be had. A call before a successful Core.install fails as the
// SDK's does.
package com.helpshift.support;

import android.app.Activity;
import android.content.Intent;

import com.helpshift.Core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Support {

    public interface Delegate extends SupportInternal.Delegate {
    }

    public static class EnableContactUs extends SupportInternal.EnableContactUs {
    }

    static Delegate delegate;
    private static String userIdentifier;
    private static final List<String> breadCrumbs = new ArrayList<>();

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void leaveBreadCrumb(String breadCrumb) {
        synchronized (breadCrumbs) {
            breadCrumbs.add(breadCrumb);
            if (breadCrumbs.size() > 100) {
                breadCrumbs.remove(0);
            }
        }
    }

    public static void setDelegate(Delegate supportDelegate) {
        delegate = supportDelegate;
    }

    public static void showConversation(Activity activity, Map<String, Object> config) {
        open(activity, "Conversation", config);
    }

    public static void showFAQs(Activity activity, Map<String, Object> config) {
        open(activity, "FAQs", config);
    }

    public static void showFAQSection(Activity activity, String sectionPublishId) {
        showFAQSection(activity, sectionPublishId, null);
    }

    public static void showFAQSection(Activity activity, String sectionPublishId, Map<String, Object> config) {
        open(activity, "FAQ section " + sectionPublishId, config);
    }

    public static void showSingleFAQ(Activity activity, String publishId) {
        showSingleFAQ(activity, publishId, null);
    }

    public static void showSingleFAQ(Activity activity, String publishId, Map<String, Object> config) {
        open(activity, "FAQ " + publishId, config);
    }

    private static void open(Activity activity, String flow, Map<String, Object> config) {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(flow);
        lines.add(Core.installedDomain());
        lines.add("user: " + Core.user() + (userIdentifier == null ? "" : " (" + userIdentifier + ")"));
        describe(config, "", lines);
        synchronized (breadCrumbs) {
            if (!breadCrumbs.isEmpty()) {
                lines.add("breadcrumbs: " + breadCrumbs);
            }
        }
        activity.startActivity(new Intent(activity, SupportActivity.class).putStringArrayListExtra(SupportActivity.LINES, lines));
    }

    @SuppressWarnings("unchecked")
    private static void describe(Map<String, Object> options, String prefix, List<String> lines) {
        if (options == null) {
            return;
        }
        for (Map.Entry<String, Object> option : new TreeMap<>(options).entrySet()) {
            Object value = option.getValue();
            if (value instanceof Map) {
                describe((Map<String, Object>) value, prefix + option.getKey() + ".", lines);
            } else {
                lines.add(prefix + option.getKey() + ": " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
            }
        }
    }
}
