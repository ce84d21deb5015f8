package analytics2;

import android.content.Context;

import com.cyberfend.cyfsecurity.c_2;

/** Whether the sensor's web view tracking runs: protection was started for this application. */
public final class HeadlessWebViewTracker {

    private HeadlessWebViewTracker() {
    }

    public static boolean isEnabled(Context application) {
        return c_2.application != null && c_2.application == application;
    }
}
