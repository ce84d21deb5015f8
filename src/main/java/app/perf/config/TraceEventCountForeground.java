package app.perf.config;

import Qg.F_2;

/**
 * Config flag identified by the key J() returns; instance starts null.
 */
public final class TraceEventCountForeground extends F_2 {
    public static TraceEventCountForeground instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
