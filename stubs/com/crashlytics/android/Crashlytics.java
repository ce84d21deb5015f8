// Stand-in for Crashlytics (com.crashlytics, Fabric's dead repository, not served): crash reports are
// not sent anywhere; the stand-in keeps the logged messages and exceptions in memory.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics extends Kit {
    public static final List<String> messages = new ArrayList<>();
    public static final List<Throwable> exceptions = new ArrayList<>();

    public static synchronized void log(String message) {
        messages.add(message);
    }

    public static synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
