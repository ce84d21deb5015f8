// Stand-in for the instant apps support library (com.google.android.instantapps, not served): the app
// is installed, so there is no install prompt to show.
package com.google.android.instantapps;

import android.app.Activity;
import android.content.Intent;

public final class InstantApps {
    private InstantApps() {
    }

    /** Shows the prompt to install the full app from an instant app: never needed here. */
    public static boolean showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        return false;
    }
}
