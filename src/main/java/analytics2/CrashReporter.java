package analytics2;

import de.fenrorel.lounge.util.ErrorLogger;

/** Reports the sensor's caught errors through the app's error logger. */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void report(Throwable error) {
        ErrorLogger.logAnyError(error);
    }
}
