// Stand-in for com.google.android.gms.tagmanager.Container (Google Tag Manager v4): the key/value
// configuration the app reads. A key that is missing gives "", as in the real container.
package com.google.android.gms.tagmanager;

import org.json.JSONObject;

public class Container {

    private final String containerId;
    private final JSONObject values;

    Container(String containerId, JSONObject values) {
        this.containerId = containerId;
        this.values = values;
    }

    public String getString(String key) {
        return values.isNull(key) ? "" : values.optString(key, "");
    }
}
