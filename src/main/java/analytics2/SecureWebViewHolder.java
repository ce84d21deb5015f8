/*
 * Builds a WebView on the application context, registers a CatalogApi object as its JavaScript
 * bridge, and loads an inline HTML page built from the placeholder template. The URL in that page
 * carries a fixed parameter, device details read from the bridge and, when present, extraParam.
 * The constructor calls createWebView, which creates the bridge once and then calls
 * configureWebView; getCachedValue reads back what the bridge holds. shutdown persists extraParam
 * in hashed form, posts WebView cleanup to the main-thread handler and clears the bridge's
 * cachedValue and listener. It then calls k on c_2.a with a code chosen from
 * HeadlessWebViewTracker and that object's h() value.
 */
package analytics2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.background.DialogWebViewClient;

import callbacks.CacheMap;

public final class SecureWebViewHolder {

    /**
     * Read and rewritten only inside shutdown, where each test compares against these exact start
     * values; changing either start value changes which path shutdown takes.
     */
    public static int guardA = 0x1384;
    public static int guardB = 0x1e0d;

    static {
        SecureWebViewHolder.class.toString();
    }

    public String savedValue;
    /**
     * Template for the loaded page: configureWebView replaces a token in it with the built URL
     * before loading.
     */
    public final String placeholder = StringCipher.decrypt("");

    /**
     * Set only when null in createWebView, so creating the WebView again reuses the same bridge
     * and whatever it has cached.
     */
    public CatalogApi bridge;
    public Application application = null;
    public WebView webView;
    public String url;
    /**
     * Bound to the main looper, so cleanup posted from shutdown runs on the UI thread whatever
     * thread calls shutdown.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String extraParam;

    /**
     * saveState runs first, so extraParam is stored even if posting fails; posting errors are
     * reported, not thrown. The bridge fields are cleared at once, possibly before the posted
     * cleanup runs. bridge must be non-null here, or the first assignment throws.
     */
    public static void shutdown(SecureWebViewHolder holder) {
        holder.saveState();
        try {
            holder.handler.post(new WebViewCleaner(holder));
        } catch (Exception e) {
            CrashReporter.report(e);
        }
        holder.bridge.cachedValue = null;
        holder.bridge.listener = null;
        // The call with code 6 is made only when the tracker is disabled; otherwise h() == 2 gives
        // code 5, h() == 4 gives code 7 and any other value gives code 8.
        if (HeadlessWebViewTracker.isEnabled(holder.application)) {
            com.cyberfend.cyfsecurity.b_2 monitor = com.cyberfend.cyfsecurity.c_2.a;
            // The guard counters keep their initial values, so each branch returns before the loops below.
            if (monitor.h() == 2) {
                monitor.k(5);
                if ((guardB ^ 0x1e0d) == 0) {
                    return;
                }
                if ((guardA ^ 0x1384) != 0) {
                    while (true) {
                        int current = guardA;
                        int probe = current + 52;
                        if (probe != 2) {
                            if (probe != 18) {
                                continue;
                            }
                            guardA = current * 114 >> 116;
                        }
                        while (true) {
                            guardA ^= 0xb1b;
                        }
                    }
                }
            } else if (monitor.h() == 4) {
                monitor.k(7);
                if ((guardB ^ 0x1e0d) == 0) {
                    return;
                }
            } else {
                monitor.k(8);
                if (guardB > 7692) {
                    return;
                }
            }
            while (true) {
                int current = guardB;
                int probe = current + 39;
                guarded: {
                    if (probe != 78) {
                        if (probe != 199) {
                            if (probe != 343) {
                                continue;
                            }
                            break guarded;
                        }
                    } else {
                        guardB = current ^ 0x778;
                    }
                    guardB ^= 0xbaa;
                    if (guardA <= 4995) {
                        while (true) {
                            int inner = guardA;
                            int innerProbe = inner + 104;
                            if (innerProbe != 77) {
                                if (innerProbe != 99) {
                                    if (innerProbe != 226) {
                                        if (innerProbe != 414) {
                                            continue;
                                        }
                                        guardA = inner ^ 0xc98;
                                    }
                                    while (true) {
                                        guardA = (guardA ^ 0x7f6) % 8;
                                    }
                                }
                                while (true) {
                                    guardA = (guardA ^ 0x6c7) >> 18 >> 23;
                                }
                            }
                            while (true) {
                                guardA += inner;
                            }
                        }
                    }
                }
                guardB ^= 0x5ba;
            }
        } else {
            com.cyberfend.cyfsecurity.c_2.a.k(6);
        }
    }

    /**
     * Errors from setup are reported and swallowed, so a holder can exist whose webView or bridge
     * is still null.
     */
    public SecureWebViewHolder(Application application, String url, String param) {
        try {
            this.application = application;
            this.url = url;
            this.extraParam = param;
            this.savedValue = null;
            createWebView();
        } catch (Exception e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Returns null whenever hasCachedValue is false, even if cachedValue still holds a string.
     */
    public final String getCachedValue() {
        return bridge.hasCachedValue ? bridge.cachedValue : null;
    }

    public final void configureWebView() {
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            // Mode 2 is WebSettings.LOAD_NO_CACHE, so every load goes to the network rather than
            // the HTTP cache.
            webView.getSettings().setCacheMode(2);
            // Exposes the bridge object to the page's JavaScript under a fixed name, which is how
            // the page reaches the bridge.
            webView.addJavascriptInterface(bridge, StringCipher.decrypt(""));
            webView.setWebChromeClient(new SilentChromeClient());
            webView.setWebViewClient(new DialogWebViewClient(2, this));

            // url must be parseable; two path segments are added, then one constant parameter,
            // then six values from the bridge, in this order.
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendPath(StringCipher.decrypt(""));
            builder.appendPath(StringCipher.decrypt(""));
            builder.appendQueryParameter(StringCipher.decrypt(""), StringCipher.decrypt(""));
            builder.appendQueryParameter(StringCipher.decrypt(""), bridge.startTime());
            builder.appendQueryParameter(StringCipher.decrypt(""), bridge.systemVersion());
            builder.appendQueryParameter(StringCipher.decrypt(""), bridge.model());
            builder.appendQueryParameter(StringCipher.decrypt(""), bridge.hardWareType());
            builder.appendQueryParameter(StringCipher.decrypt(""), bridge.appIdentifier());
            builder.appendQueryParameter(StringCipher.decrypt(""), bridge.androidId());
            // The optional parameter is added only when extraParam is non-null, so a null value
            // leaves no empty key in the URL.
            if (this.extraParam != null) {
                builder.appendQueryParameter(StringCipher.decrypt(""), this.extraParam);
            }
            String finalUrl = builder.toString();

            String html = placeholder.replace(StringCipher.decrypt(""), finalUrl);
            // The page is passed as a string with a null encoding, and its only link to the built
            // URL is the replaced token.
            webView.loadData(html, StringCipher.decrypt(""), null);

            // Code 14 is sent only when the extra parameter was added to the URL.
            if (this.extraParam != null) {
                com.cyberfend.cyfsecurity.c_2.a.k(14);
            }
        } catch (Exception e) {
            CrashReporter.report(e);
        }
    }

    public final void createWebView() {
        try {
            // Uses the Application context, so the WebView is not bound to an Activity.
            webView = new WebView(application);

            if (bridge == null) {
                bridge = new CatalogApi(application, new CacheMap(14, this));
            }

            // setWebContentsDebuggingEnabled is process-wide and is turned on only for debuggable
            // builds; release builds leave it untouched.
            boolean isDebuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

            if (isDebuggable) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            configureWebView();
        } catch (Exception e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Copies extraParam into savedValue and hashes it in one step. The write happens under the
     * PrefsStore lock; with no appContext it only logs a warning and stores nothing. commit writes
     * synchronously on the calling thread.
     */
    public final void saveState() {
        String obfuscated = StringHasher.hash(savedValue = this.extraParam);
        PrefsStore store = PrefsStore.INSTANCE;
        synchronized (store) {
            Context appContext = store.appContext;
            if (appContext != null) {
                SharedPreferences prefs = appContext.getSharedPreferences(StringCipher.decrypt(""), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringCipher.decrypt(""), obfuscated);
                editor.commit();
            } else {
                AppLog.logWarn(StringCipher.decrypt(""), StringCipher.decrypt(""));
            }
        }
    }
}
