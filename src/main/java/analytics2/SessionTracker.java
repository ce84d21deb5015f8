/*
 * Extends the session with campaign and referrer data and keeps its own instance, INSTANCE2, apart
 * from SessionBase.INSTANCE. persistSession starts DispatchTask 23 on a new thread instead of
 * writing preferences on the caller's thread. onVolumeChanged turns a level into a fraction,
 * stores it in the shared StringCipher instance and posts a VolumeUpdater to the main thread.
 * getSessionKey adds the URL-encoded campaign and referrer values to the session id, then clears
 * the referrer.
 */
package analytics2;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.listeners.DispatchTask;
import x.VolumeController;
import y4.VolumeUpdater;

public final class SessionTracker extends SessionBase {

    public static int SEED_A = 7311;
    public static int SEED_B = 8641;

    public static final SessionTracker INSTANCE2;

    public String sessionId2;

    public String userId;

    public com.google.android.gms.measurement.internal.C_2 measurementService;

    public long sessionExpiry;

    public String campaignParam;

    public String referrerParam;

    static {
        SessionTracker tracker = new SessionTracker();
        // The expiry starts at the time of construction, so getSessionIdIfValid returns an empty
        // string once the clock passes it, unless sessionExpiry is set later.
        tracker.sessionExpiry = System.currentTimeMillis();
        tracker.referrerParam = "";
        INSTANCE2 = tracker;
    }

    public static SessionTracker getInstance2() { return INSTANCE2; }

    @Override
    public final void persistSession() {
        Thread t = new Thread(new DispatchTask(23, this));
        t.start();
    }

    @Override
    public final void onVolumeChanged(int volume) {
        // Float division keeps the fraction: a level of 7 gives 0.7f.
        float volume2 = volume / 10.0f;

        StringCipher cipher = StringCipher.instance;
        cipher.volume = volume2;
        VolumeController vc = cipher.helper;

        // Posting to the main looper makes VolumeUpdater run on the UI thread.
        new Handler(Looper.getMainLooper()).post(new VolumeUpdater(vc, volume2));
    }

    // Returns the stored id only until its expiry time has passed.
    public final synchronized String getSessionIdIfValid() {
        // Uses wall-clock time, unlike the uptime values used elsewhere in the session.
        if (this.sessionId2 == null || System.currentTimeMillis() > this.sessionExpiry) {
            return "";
        }

        return this.sessionId2;
    }

    @Override
    public final String getSessionKey() {
        StringBuilder sb = new StringBuilder(this.sessionId + StringCipher.decrypt(""));
        try {
            String s = this.campaignParam;
            if (s != null && !s.equals("")) {
                sb.append(StringCipher.decrypt(""));
                // Each value is appended only when it is not null and not empty. If encoding
                // fails, the stack trace is printed and the key is returned with what was appended
                // so far.
                sb.append(URLEncoder.encode(this.campaignParam, StringCipher.decrypt("")));
            }

            String s2 = this.referrerParam;
            if (s2 != null && !s2.equals("")) {
                sb.append(StringCipher.decrypt(""));
                sb.append(URLEncoder.encode(this.referrerParam, StringCipher.decrypt("")));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The referrer is only sent once.
        this.referrerParam = "";

        return sb.toString();
    }

    @Override
    public final void onReset() {
        throw new NullPointerException();
    }

    @Override
    public final void logMessage(String msg) {
        AppLog.logError("", StringCipher.decrypt("").concat(msg));
        throw new NullPointerException();
    }
}
