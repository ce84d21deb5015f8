/*
 * Tracks how many activities are resumed and started, and uses the moves to and from zero to start
 * or stop the b_2 instance held in c_2.a. The first resume from zero records sensor start times,
 * calls n() and o(), attaches the window and content view once per window hash, and sets c_2.c to
 * true. The pause that brings the count back to zero calls p() and q() and sets c_2.c to false.
 * The first start from zero may call c_2.a(false, app). The other callbacks only log or do
 * nothing.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.Window;

import com.cyberfend.cyfsecurity.b_2;
import com.cyberfend.cyfsecurity.c_2;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Resumed activities not yet paused. It is zero when nothing is in the foreground, and its
     * move to or from zero drives the start and stop of the b_2 instance.
     */
    public int activeCount;
    /**
     * Started activities minus stopped ones. Only the start that raises it from zero runs the
     * check in onActivityStarted.
     */
    public int startedCount;
    public static String createdPrefix = StringCipher.decrypt("");
    public static String pausedPrefix = StringCipher.decrypt("");
    public static String resumedPrefix = StringCipher.decrypt("");
    public static String destroyedPrefix = StringCipher.decrypt("");
    public static String logTag = StringCipher.decrypt("");

    @Override
    public final void onActivityPaused(Activity activity) {
        String activityName = activity.getLocalClassName();
        AppLog.logInfo(logTag, pausedPrefix + activityName);

        // The decrement comes before the test, so the pause of the last resumed activity (count 1
        // to 0) is the one that stops the b_2 instance.
        if (--activeCount == 0) {
            try {
                AppLog.logInfo(StringCipher.decrypt(""), StringCipher.decrypt(""));
                b_2 monitor = c_2.a;
                monitor.p();
                monitor.q();
            } catch (Exception ex) {
                // monitor failures are ignored
            }
            // This sits outside the try, so the flag is cleared even when p() or q() throws.
            c_2.c = false;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String activityName = activity.getLocalClassName();
        AppLog.logInfo(logTag, resumedPrefix + activityName);

        // The test runs before the increment at the end of the method, so only a resume from zero
        // foreground activities enters this block.
        if (activeCount == 0) {
            skipAdd:
            {
                try {
                    AppLog.logInfo(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    // Zero means unset. Each time is recorded on the first foreground entry only
                    // and kept on later entries.
                    if (SensorState.lastSampleTime == 0L) {
                        SensorState.lastSampleTime = SystemClock.uptimeMillis();
                    }
                    if (SensorState.startTime == 0L) {
                        SensorState.startTime = System.currentTimeMillis();
                    }

                    b_2 monitor = c_2.a;
                    monitor.n();
                    monitor.o();

                    Window window = activity.getWindow();

                    // each window is attached only once
                    synchronized (b_2.class) {
                        // b_2.p holds the hashes of windows that are already attached. A match
                        // breaks out of the labelled block, so the attach steps are skipped but
                        // c_2.c is still set. The lock on b_2.class guards the shared list during
                        // this check-then-add.
                        int j = 0;
                        int windowHash = window.hashCode();
                        ArrayList ids = b_2.p;
                        int size = ids.size();

                        while (j < size) {
                            int id = ((Integer) ids.get(j)).intValue();
                            if (windowHash == id) {
                                break skipAdd;
                            }
                            j++;
                        }
                        ids.add(windowHash);
                    }

                    b_2 attached = c_2.a;
                    // Attaches the window, then the android.R.id.content root view together with
                    // the application's base context.
                    attached.m(activity.getWindow());
                    ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                    Application app = activity.getApplication();
                    Context ctx = app.getBaseContext();
                    attached.l(rootView, ctx);
                } catch (Exception ex) {
                    // monitor failures are ignored
                }
            }
            // This is reached after an attach, after a skipped duplicate window, and after a
            // caught exception alike.
            c_2.c = true;
        }

        activeCount++;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (startedCount == 0) {
            Application app = activity.getApplication();
            try {
                b_2 monitor = c_2.a;
                // c_2.a(false, app) runs only when f() returns true and c_2.e is false. Any
                // exception is swallowed, and startedCount is still incremented.
                if (monitor.f() && !c_2.e) {
                    c_2.a(false, app);
                }
            } catch (Exception ex) {
                // monitor failures are ignored
            }
        }

        startedCount++;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        String activityName = activity.getLocalClassName();
        AppLog.logInfo(logTag, createdPrefix + activityName);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String activityName = activity.getLocalClassName();
        AppLog.logInfo(logTag, destroyedPrefix + activityName);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // intentionally empty
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedCount--;
    }
}
