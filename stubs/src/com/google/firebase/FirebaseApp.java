// Stand-in for com.google.firebase.FirebaseApp (Firebase core). The real SDK starts the default app
// from the google-services string resources at launch; here the default app exists when the app
// defines the string resource google_app_id (non-empty), as the real initialisation requires.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static List<FirebaseApp> getApps(Context context) {
        List<FirebaseApp> apps = new ArrayList<>();
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        if (id != 0 && !context.getString(id).isEmpty()) {
            apps.add(new FirebaseApp(DEFAULT_APP_NAME));
        }
        return apps;
    }

    /** The running application (what the real SDK's init provider captures at launch). */
    public static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
