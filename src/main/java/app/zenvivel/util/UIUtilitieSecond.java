package app.zenvivel.util;

import android.app.ActivityManager;
import android.content.Context;

import app.common.response.GKeyValueDatabase;
import app.util.StringUtil;
import app.zenvivel.activity.base.KeyValueDatabase;

/**
 * Name checks and a memory check.
 */
public class UIUtilitieSecond {

    /**
     * Letters and spaces only; used when the key-value store has no regex of its own.
     */
    private static final String DEFAULT_NAME_REGEX = "^[a-zA-Z ]+$";

    /**
     * Matches the whole name against key-value FIRST_NAME_REGEX. An empty or null name fails.
     */
    public static boolean isFirstNameRegexSatisfied(Context context, String firstName) {
        return isNameRegexSatisfied(context, GKeyValueDatabase.KEY.FIRST_NAME_REGEX, firstName);
    }

    /**
     * Matches the whole name against key-value LAST_NAME_REGEX. An empty or null name fails.
     */
    public static boolean isLastNameRegexSatisfied(Context context, String lastName) {
        return isNameRegexSatisfied(context, GKeyValueDatabase.KEY.LAST_NAME_REGEX, lastName);
    }

    private static boolean isNameRegexSatisfied(Context context, GKeyValueDatabase.KEY key, String name) {
        if (StringUtil.isNullOrEmpty(name)) {
            return false;
        }
        String regex = KeyValueDatabase.getValueFor(context, key);
        if (StringUtil.isNullOrEmpty(regex)) {
            regex = DEFAULT_NAME_REGEX;
        }
        return name.matches(regex);
    }

    /**
     * True when the system reports the device as low on memory.
     */
    public static boolean isMemoryLow(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory;
    }
}
