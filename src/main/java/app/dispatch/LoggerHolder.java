package app.dispatch;

import com.lorrovia.sdk.ubform.Logger$Companion;

public abstract class LoggerHolder
{
    public static final Logger$Companion logger;
    public static boolean debugEnabled;

    static {
        // Created once at class load. debugEnabled stays false until something sets it.
        logger = new Logger$Companion(null);
    }
}
