package analytics2;

import android.content.Context;

/** The sensor's shared store: its writers lock on the instance and write into appContext's preferences. */
public final class PrefsStore {

    public static final PrefsStore INSTANCE = new PrefsStore();

    /** Null until the sensor is handed a context; a write without one is logged and skipped. */
    public Context appContext;
}
