// Stand-in for the pending result of loading a Tag Manager container (play-services-tagmanager, not
// served): the bundled container is there at once, so the callback runs at once.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.TimeUnit;

public final class ContainerResult {
    private final ContainerHolder holder;

    ContainerResult(ContainerHolder holder) {
        this.holder = holder;
    }

    public void setResultCallback(ResultCallback<ContainerHolder> callback, long timeout, TimeUnit unit) {
        callback.onResult(holder);
    }
}
