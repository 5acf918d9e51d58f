// Stand-in for com.google.android.gms.tagmanager.ContainerHolder (Google Tag Manager v4): holds the
// container that was loaded. No fresher container can be fetched here (Tag Manager's servers are out
// of reach), so refresh() keeps the current one.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerHolder implements Result {

    private final Container container;
    private final Status status;

    ContainerHolder(Container container, Status status) {
        this.container = container;
        this.status = status;
    }

    public Container getContainer() {
        return container;
    }

    public void refresh() {
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
