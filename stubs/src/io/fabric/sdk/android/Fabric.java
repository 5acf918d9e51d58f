// Stand-in for io.fabric.sdk.android.Fabric (Fabric, retired): keeps the kits it was started with;
// the kits themselves record nothing here.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) singleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
        return singleton;
    }
}
