/*
 * Holds the last successfully loaded Tag Manager container holder in a static field so other code
 * can read container values.
 */
package app.zenvivel;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHolderSingleton {
    /**
     * Null until CommonNetworkApis stores a loaded holder.
     */
    private static ContainerHolder containerHolder;

    /**
     * Utility class; don't instantiate.
     */
    private ContainerHolderSingleton() {
    }

    /**
     * Returns null instead of throwing when no holder has been stored yet.
     */
    public static Container getContainer() {
        return containerHolder != null ? containerHolder.getContainer() : null;
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder c) {
        containerHolder = c;
    }
}
