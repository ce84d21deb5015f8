package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import S7.a_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide SharedPreferences writer for perf settings; every put is dropped while prefs is
 * still null.
 */
public final class ConfigCache {
    public static final a_2 log = a_2.d();

    /**
     * Volatile, so a value assigned on the executor thread is seen by callers that check it for
     * null.
     */
    public volatile SharedPreferences prefs;

    public static ConfigCache instance;

    public final ExecutorService executor;

    public ConfigCache(ExecutorService executorService) {
        executor = executorService;
    }

    /**
     * Returns null when Z6.f_2.c() throws IllegalStateException; callers must handle a null
     * context.
     */
    public static Context appContext() {
        try {
            Z6.f_2.c();
        } catch (IllegalStateException e) {
            return null;
        }
        Z6.f_2 firebaseApp = Z6.f_2.c();
        firebaseApp.a();
        return firebaseApp.a;
    }

    public static synchronized ConfigCache getInstance() {
        if (instance == null) {
            // A single thread runs queued preference loads one at a time.
            instance = new ConfigCache(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final synchronized void initPrefs(Context context) {
        // Nothing to do once prefs is set or without a context; a call made before the load
        // finishes queues another task.
        if (prefs != null || context == null) {
            return;
        }
        // Preferences are loaded on the background executor.
        executor.execute(new A4.j(ConfigCache.this, 15, context));
    }


    /**
     * Loading is asynchronous, so puts made before it completes return without storing anything.
     */
    public final void putLong(long value, String key) {
        if (prefs == null) {
            initPrefs(appContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (prefs == null) {
            initPrefs(appContext());
            if (prefs == null) {
                return;
            }
        }
        // Stored as raw long bits, so reads need Double.longBitsToDouble; for example 1.0 is
        // stored as 0x3FF0000000000000.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString(String key, String value) {
        if (prefs == null) {
            initPrefs(appContext());
            if (prefs == null) {
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        if (prefs == null) {
            initPrefs(appContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putBoolean(key, value).apply();
    }
}
