/*
 * Holds the state of one session. parseResponse fills it from a server JSON reply. When the
 * reply's state is non-zero, it builds keys from keyPrefix, the current uptime and the token, then
 * schedules a retry task. For request 0 it also schedules a send after pollIntervalSec seconds.
 * Both are DelayedTasks run on their own Timer. serializeBuffers joins cachedKey and the three
 * lists into payload and resets useCounter. getPayload hands out that payload, or before it exists
 * the cached key or the value saved by persistSession in SharedPreferences. Once uses approach the
 * server limit, getPayload schedules a new send.
 */
package analytics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;

public class SessionBase {

    /**
     * -1 until a reply is parsed. A value of 0 makes getPayload return an empty string.
     */
    public int state;

    public String deviceToken;

    public static int STATE_X = 2558;

    public static int STATE_Y = 4168;

    /**
     * In seconds; parseResponse multiplies it by 1000 for scheduleSend.
     */
    public long pollIntervalSec;

    public long serverTimeA;

    public long serverTimeB;

    public long serverTimeC;

    /**
     * Read only when parseResponse gets request 0. getPayload uses it as the use limit: with 100,
     * every call from the 90th onward schedules a send until serializeBuffers resets useCounter.
     */
    public long serverTimeD;

    public String serverKey;

    public String sessionId;

    public String keyPrefix;

    /**
     * Uptime at the last reply with a non-zero state. It is part of both keys and is the base for
     * the elapsed time that serializeBuffers logs.
     */
    public long startTime;

    /**
     * The list is untyped, but serializeBuffers reads it as Strings, durations as Longs and
     * eventIds as Integers. An element of another type makes that loop throw a ClassCastException.
     */
    public ArrayList timestamps;

    public int pendingCount;

    public String pendingKey;

    public String cachedKey;

    /**
     * Written by serializeBuffers and read by getPayload, both while holding this object's lock.
     */
    public String payload;

    public int useCounter;

    public int retryCount;

    /**
     * Set only through setStateValue. A value of 2 makes parseResponse call onReset and return
     * before any retry or send is scheduled.
     */
    public int mode;

    public int errorCount;

    public long lastRequestTime;

    public static final Locale USLocale;

    public static final SessionBase INSTANCE;

    static {
        USLocale = Locale.US;
        // Built in the static initializer, so every getInstance call returns this same object.
        INSTANCE = new SessionBase();
    }

    public ArrayList durations;

    public ArrayList eventIds;

    public SessionBase() {

        super();

        this.state = -1;
        this.timestamps = new ArrayList();
        this.durations = new ArrayList();
        this.eventIds = new ArrayList();
        this.cachedKey = "";
        this.payload = "";
        this.useCounter = 0;
        this.mode = 0;
        this.errorCount = 0;
    }

    public static SessionBase getInstance() {
        return INSTANCE;
    }

    // Reads the bytes as one big-endian number and returns it modulo the given value.
    public static long hashModulo(byte[] array, long modulus) {

        long result = 0L;
        int i = 0;

        while (i < array.length) {
            // Reducing at every step keeps result below modulus, so the 8-bit shift cannot
            // overflow while modulus is at most 2^55. Example: bytes {1, 2} with modulus 7 give 1,
            // then 258 % 7 = 6. An empty array gives 0, and a modulus of 0 throws
            // ArithmeticException.
            result = (result << 8 | (long)(((int)array[i]) & 0xFF)) % modulus;
            i = i + 1;
            // Obfuscation guard: skipped while the static counters keep their initial values
            if ((SessionBase.STATE_Y ^ 4168) != 0) {
                if ((SessionBase.STATE_X ^ 2558) != 0) {
                    while (true) {
                        if (SessionBase.STATE_X + 39 != 79) {
                            continue;
                        }

                        SessionBase.STATE_X = (SessionBase.STATE_X * 77) % 39;
                    }
                }

                while (true) {

                    if (SessionBase.STATE_Y + 26 == 38) {
                        SessionBase.STATE_Y = ((SessionBase.STATE_Y ^ 2490) >> 103) ^ 3400;
                        break;
                    }

                    if (SessionBase.STATE_Y + 26 != 179) {
                        continue;
                    }

                    while (true) {
                        SessionBase.STATE_Y = SessionBase.STATE_Y * 114;
                    }
                }
            }
        }
        return result;
    }

    public void logMessage(String message) {
        // String.concat throws a NullPointerException when message is null.
        AppLog.logError(StringCipher.decrypt(""), StringCipher.decrypt("").concat(message));
    }

    /**
     * Does nothing here; SessionTracker overrides it.
     */
    public void onVolumeChanged(int level) {

    }

    // Stores the current payload in the shared preferences.
    public void persistSession() {

        PrefsStore store = PrefsStore.instance;
        // The payload is read before the lock is taken, so a payload built during the write is not
        // stored by this call.
        String payload = this.payload;
        synchronized(store) {
            Context appContext = store.appContext;
            // Without a context nothing is saved; a warning is logged.
            if (appContext == null) {

                AppLog.logWarn(StringCipher.decrypt(""), StringCipher.decrypt(""));
            }

            else {

                SharedPreferences.Editor editor = appContext.getSharedPreferences(StringCipher.decrypt(""), Context.MODE_PRIVATE).edit();
                editor.putString(StringCipher.decrypt(""), payload);

                // commit writes synchronously on the calling thread; its boolean result is not
                // checked.
                editor.commit();
            }
        }
    }

    /**
     * Hook called by reset and by parseResponse in mode 2; it does nothing here.
     */
    public void onReset() {

    }

    /**
     * Each get call throws a JSONException when its key is missing. The exception is caught and
     * FALSE is returned, but fields read before the failure stay updated. The parameter i chooses
     * whether serverTimeC is read and a send is scheduled, and it is passed on as the request id.
     */
    public final Boolean parseResponse(JSONObject json, int i) {
        try {

            this.state = json.getInt(StringCipher.decrypt(""));

            this.deviceToken = json.getString(StringCipher.decrypt(""));

            this.pollIntervalSec = json.getLong(StringCipher.decrypt(""));

            this.serverTimeA = json.getLong(StringCipher.decrypt(""));

            this.serverTimeB = json.getLong(StringCipher.decrypt(""));

            if (i == 0) {

                this.serverTimeC = json.getLong("");
            }

            this.serverTimeD = json.getLong(StringCipher.decrypt(""));

            this.serverKey = json.getString(StringCipher.decrypt(""));

            int logPriority = 3;
            String appLogTAG = StringCipher.decrypt("");

            String appLogMessage = StringCipher.decrypt("") + this.state + StringCipher.decrypt("") + this.deviceToken + StringCipher.decrypt("") + this.pollIntervalSec + StringCipher.decrypt("") + this.serverTimeA + StringCipher.decrypt("") + this.serverTimeB + StringCipher.decrypt("") + this.serverTimeC + StringCipher.decrypt("") + this.serverTimeD + StringCipher.decrypt("") + this.serverKey;

            AppLog.delegate.log(logPriority, appLogTAG, appLogMessage, new Throwable[0]);

            if (this.state != 0) {

                StringCipher.decrypt("");
                this.errorCount = 0;

                this.startTime = SystemClock.uptimeMillis();
                // pendingKey joins the prefix, start uptime and device token. cachedKey adds
                // serverTimeA and serverKey.
                this.pendingKey = this.keyPrefix + this.startTime + this.deviceToken;

                this.cachedKey = this.keyPrefix + "" + this.startTime + "" + this.deviceToken + "" + this.serverTimeA + "" + this.serverKey;
                this.lastRequestTime = SystemClock.uptimeMillis();
                this.pendingCount = 0;

                if (this.mode == 2) {

                    AppLog.logWarn(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    this.onReset();

                    return Boolean.TRUE;
                }

                // Schedules a mode 0 DelayedTask for this request after 100 ms.
                this.scheduleRetry(i, 100L);
            }


            else {

                // A state of 0 resets mode, not state, to 0.
                this.setStateValue(0);
                StringCipher.decrypt("");
            }

            if (i == 0) {
                // Example: pollIntervalSec 30 gives a send after 30000 ms. A value of zero or less
                // schedules nothing, because scheduleSend skips delays that are not positive.
                this.scheduleSend(i, this.pollIntervalSec * 1000L);
            }
            return Boolean.TRUE;
        } catch(Exception e) {

            AppLog.logError(StringCipher.decrypt(""), StringCipher.decrypt("") + e);
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    /**
     * New lists are created rather than cleared, so lists already handed out elsewhere keep their
     * contents.
     */
    public final void reset() {
        this.pendingCount = 0;
        this.retryCount = 0;

        this.timestamps = new ArrayList();
        this.durations = new ArrayList();
        this.eventIds = new ArrayList();
        this.onReset();
    }

    /**
     * Each call creates its own Timer, and so its own thread, for one task. A delay of zero or
     * less schedules nothing.
     */
    public final void scheduleRetry(int requestId, long delayMs) {
        if (delayMs > 0L) {
            try {

                final Timer timer = new Timer();
                timer.schedule(new DelayedTask(this, requestId, 0), delayMs);
            } catch(IllegalArgumentException e) {
                AppLog.logError(StringCipher.decrypt(""), StringCipher.decrypt("") + e);
            }
        }
    }

    public String getSessionKey() {
        return this.sessionId + StringCipher.decrypt("");
    }

    public final void scheduleSend(int requestId, long delayMs) {
        if (delayMs > 0L) {
            try {

                final Timer timer = new Timer();
                timer.schedule(new DelayedTask(this, requestId, 1), delayMs);
            } catch(IllegalArgumentException e) {
                AppLog.logError(StringCipher.decrypt(""), StringCipher.decrypt("") + e);
            }
        }
    }

    // Returns the built payload; before one exists, the cached key or the stored value.
    public final synchronized String getPayload() {
        if (this.state == 0) {
            return "";
        }
        if (this.payload.length() == 0) {
            if (this.cachedKey.length() == 0) {
                Context appContext = PrefsStore.instance.appContext;
                String stored = "";
                if (appContext == null) {
                    AppLog.logWarn(StringCipher.decrypt(""), StringCipher.decrypt(""));
                } else {
                    String string = appContext.getSharedPreferences(StringCipher.decrypt(""), Context.MODE_PRIVATE)
                            .getString(StringCipher.decrypt(""), null);
                    if (string != null) {
                        stored = string;
                    }
                }
                return stored;
            }
            return this.cachedKey;
        }
        // Schedule a new send once 90% of the allowed uses are reached
        if (++this.useCounter >= this.serverTimeC * 0.9) {
            this.scheduleSend(0, 100L);
        }
        return this.payload;
    }

    public final void setStateValue(int newValue) {
        synchronized(this) {
            this.mode = newValue;
        }
    }

    /**
     * Writes cachedKey, then the timestamps, durations and event ids in list order. deleteCharAt
     * drops the final character of the builder after each list, and throws
     * StringIndexOutOfBoundsException if the builder is empty at that point.
     */
    public final void serializeBuffers() {

        StringBuilder sb = new StringBuilder();
        sb.append(this.cachedKey);
        sb.append("");

        ArrayList<String> entries = this.timestamps;
        for (String entry: entries) {

            sb.append(entry);
            sb.append("");
            // Obfuscation guard: skipped while the static counters keep their initial values
            if (SessionBase.STATE_Y <= 4167) {
                while (true) {
                    int y = SessionBase.STATE_Y;
                    if (y + 26 != 76) {
                        if (y + 26 != 210) {
                            if (y + 26 != 228) {
                                continue;
                            }

                            while (true) {
                                SessionBase.STATE_Y = (SessionBase.STATE_Y >> 52) * 2133;
                            }
                        }

                        while (true) {
                            SessionBase.STATE_Y = SessionBase.STATE_Y >> 73;
                        }
                    }

                    SessionBase.STATE_Y = (y + y) * 45 % 110;
                    if (SessionBase.STATE_X <= 2557) {
                        while (true) {
                            int x = SessionBase.STATE_X;
                            if (x + 39 != 59) {
                                if (x + 39 != 176) {
                                    continue;
                                }

                                while (true) {
                                    SessionBase.STATE_X = (SessionBase.STATE_X * 3180) >> 98;
                                }
                            }

                            SessionBase.STATE_X = ((x ^ 4039) >> 19) + x;
                            break;
                        }
                    }
                }
            }

        }

        sb.deleteCharAt(sb.length() - 1);

        sb.append("");

        for (Long duration: (ArrayList<Long>) this.durations) {

            sb.append(duration);
            sb.append("");
            if (SessionBase.STATE_Y <= 4167) {

                int y;
                while (true) {

                    y = SessionBase.STATE_Y;
                    if (y + 52 == 94) {
                        break;
                    }

                    if (y + 52 != 190) {
                        continue;
                    }

                    SessionBase.STATE_Y = y;

                    if (SessionBase.STATE_X <= 2557) {

                        while (SessionBase.STATE_X + 78 != 39) {
                        }

                        while (true) {
                            SessionBase.STATE_X = (SessionBase.STATE_X >> 40) * 130;
                        }
                    }
                }

                SessionBase.STATE_Y = y * 114 ^ 5351;

                if ((SessionBase.STATE_X ^ 2558) != 0) {
                    while (true) {
                        int x = SessionBase.STATE_X;
                        if (x + 65 != 92) {
                            if (x + 65 != 269) {
                                continue;
                            }
                        } else {
                            SessionBase.STATE_X = x % 28 ^ 2642;
                        }

                        SessionBase.STATE_X = ((SessionBase.STATE_X + x) * 66) + x;
                        break;
                    }
                }
            }
        }

        sb.deleteCharAt(sb.length() - 1);
        sb.append("");

        for (Integer eventId: (ArrayList<Integer>) this.eventIds) {

            sb.append(eventId);
            sb.append("");
            if (SessionBase.STATE_Y <= 4167) {

                while (true) {

                    int y = SessionBase.STATE_Y;
                    if (y + 78 != 78) {
                        if (y + 78 != 198) {
                            continue;
                        }

                        SessionBase.STATE_Y = y ^ 382;
                    }

                    SessionBase.STATE_Y = SessionBase.STATE_Y * 12;
                }
            }
        }


        sb.deleteCharAt(sb.length() - 1);

        // payload and useCounter change together under the lock, so getPayload never pairs a new
        // payload with an old count.
        synchronized(this) {
            this.payload = sb.toString();

            this.useCounter = 0;
        }

        AppLog.logInfo(StringCipher.decrypt(""), StringCipher.decrypt("") + this.payload);

        // Time since the last successful reply, in uptime milliseconds.
        long elapsed = SystemClock.uptimeMillis() - this.startTime;
        AppLog.logInfo(StringCipher.decrypt(""), StringCipher.decrypt("") + elapsed + StringCipher.decrypt(""));

        StringCipher.decrypt("");
        StringCipher.decrypt("");
    }

}
