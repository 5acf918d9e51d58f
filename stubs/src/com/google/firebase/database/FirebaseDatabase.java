// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database). The
// database's server is out of reach, so its data is served from the app asset
// firebase/database.json (one JSON tree, the form of a Realtime Database export), read once.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {

    static final String ASSET = "firebase/database.json";

    private static FirebaseDatabase instance;

    private JsonElement root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The data is a local file already, so there is nothing more to persist. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized JsonElement valueAt(String path) {
        if (root == null) {
            try (InputStream in = FirebaseApp.applicationContext().getAssets().open(ASSET)) {
                root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read " + ASSET, e);
            }
        }
        JsonElement node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (node == null || !node.isJsonObject()) return null;
                node = ((JsonObject) node).get(part);
            }
        }
        return node;
    }
}
