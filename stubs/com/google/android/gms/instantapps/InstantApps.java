// Stand-in for Play instant apps (play-services-instantapps, not served): this app is never run as
// an instant app here, so there is no instant-app data to hand over.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static InstantAppsClient getInstantAppsClient(Context context) {
        return new InstantAppsClient();
    }
}
