package app.dispatch;

import com.lorrovia.sdk.ubform.Logger;

public abstract class LoggerHolder
{
    public static final Logger.Companion logger;
    public static boolean debugEnabled;

    static {
        // The SDK's logger. debugEnabled stays false until something sets it.
        logger = Logger.Companion;
    }
}
