// Stand-in for the unserved bot-protection SDK (com.cyberfend.cyfsecurity): its entry point. The
// sensor data collection and the protection service are not rebuilt; the stand-in keeps the
// application and the token it is started with.
package com.cyberfend.cyfsecurity;

import android.app.Application;

public final class c_2 {
    public static Application application;
    public static String token;
    /** The sensor monitor. */
    public static final b_2 a = new b_2();

    private c_2() {
    }

    /** Starts protection for app with the given token. */
    public static synchronized void b(Application app, String token) {
        c_2.application = app;
        c_2.token = token;
    }

    /** The sensor data for a protected request; the stand-in collects none, so it is empty. */
    public static synchronized String getSensorData() {
        return "";
    }
}
