// Stand-in for Google Tag Manager's container holder (play-services-tagmanager, not served).
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Status is always success here, unlike Tag Manager, where it can report failure.
 */
public final class ContainerHolder implements Result {
    private final Container container;

    public ContainerHolder(Container container) {
        this.container = container;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    public Container getContainer() {
        return container;
    }
}
