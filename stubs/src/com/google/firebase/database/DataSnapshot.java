// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): the data at
// one location, mapped onto a class by its field names (null when the location holds nothing).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(value, valueType);
    }
}
