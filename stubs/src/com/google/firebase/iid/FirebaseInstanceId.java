// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID): the app
// instance's id, made once per install and kept in the app's preferences (the real SDK also
// creates it locally).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized String getId() {
        SharedPreferences prefs = FirebaseApp.applicationContext()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String id = prefs.getString("|S|id", null);
        if (id == null) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            bytes[0] = (byte) (0x70 + (bytes[0] & 0x0f));
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 11);
            prefs.edit().putString("|S|id", id).apply();
        }
        return id;
    }
}
