// Stand-in for a Google Tag Manager container (play-services-tagmanager, not served).
package com.google.android.gms.tagmanager;

public final class Container {
    public final String containerId;
    public final int resourceId;

    public Container(String containerId, int resourceId) {
        this.containerId = containerId;
        this.resourceId = resourceId;
    }
}
