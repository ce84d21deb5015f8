/*
 * Builds a single process-wide HandlerScheduler bound to the main looper, with asynchronous
 * messages turned off.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerSchedulers {

    public static final HandlerScheduler INSTANCE;
    static {
        Handler handler = new Handler(Looper.getMainLooper());
        INSTANCE = new HandlerScheduler(handler, false);
    }
}
