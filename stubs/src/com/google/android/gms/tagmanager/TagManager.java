// Stand-in for com.google.android.gms.tagmanager.TagManager (Google Tag Manager v4). A fresh
// container would come from Tag Manager's servers, which are out of reach, so
// loadContainerPreferFresh serves the default container the app ships (a raw resource holding one
// flat JSON object of lower-case key -> string value). With no default resource (id 0) or an
// unreadable one, the holder has no container and a failed status.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TagManager {

    private static TagManager instance;

    private final Context context;

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager(context.getApplicationContext());
        return instance;
    }

    public PendingResult<ContainerHolder> loadContainerPreferFresh(String containerId, int defaultContainerResourceId) {
        if (defaultContainerResourceId == 0) {
            return new PendingResult<>(new ContainerHolder(null, new Status(8, "No default container")));
        }
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONObject values = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return new PendingResult<>(new ContainerHolder(new Container(containerId, values), new Status(Status.SUCCESS)));
        } catch (Exception e) {
            return new PendingResult<>(new ContainerHolder(null, new Status(8, "Default container unreadable: " + e)));
        }
    }
}
