package analytics2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import callbacks.CacheMap;

/**
 * The device facts that SecureWebViewHolder puts into its page's address, and the value the page
 * hands back (cachedValue, kept once hasCachedValue is set) for the holder's listener.
 */
public final class CatalogApi {
    public final Application application;
    public CacheMap listener;
    public String cachedValue;
    public boolean hasCachedValue;
    private final long createdAt = System.currentTimeMillis();

    public CatalogApi(Application application, CacheMap listener) {
        this.application = application;
        this.listener = listener;
    }

    /** When this bridge was created, in milliseconds. */
    public final String startTime() {
        return String.valueOf(createdAt);
    }

    public final String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    public final String model() {
        return Build.MODEL;
    }

    public final String hardWareType() {
        return Build.HARDWARE;
    }

    public final String appIdentifier() {
        return application.getPackageName();
    }

    @SuppressLint("HardwareIds")
    public final String androidId() {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
