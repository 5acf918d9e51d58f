package app.hotel;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import org.robolectric.RuntimeEnvironment;

/**
 * The app keeps its preferences in a static cache and the links their request times for the life
 * of the process; Robolectric runs every test in one process, so each hotel test leaves them empty
 * for the next one.
 */
public final class HotelProcessState {

    private HotelProcessState() {
    }

    public static void clear() {
        PreferenceManagerHelper.getInt(RuntimeEnvironment.getApplication(), PreferenceKey.COUNTRY_CODE_BIT, 0);
        PreferenceManagerHelper.clearSharedPreferences();
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }
}
