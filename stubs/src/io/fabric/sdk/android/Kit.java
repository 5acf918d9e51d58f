// Stand-in for io.fabric.sdk.android.Kit (Fabric, retired): one SDK that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
