// Stand-in for an obfuscated class of an analytics SDK that no registry serves: one class whose
// int kind picks its role (the application graph takes one as a module), and the Compose snapshot
// helpers that read state without recording the read: the current snapshot with its read
// observer (e), making a non-observing snapshot current (h), and restoring the previous one (l);
// as the redirect's settings navigator, opening the app's notification settings (j).
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class B_2 {
    public final int a;

    public B_2(int kind) {
        this.a = kind;
    }

    /** Opens the system's notification settings of this app (as the app's own settings dialog does), then runs onOpened. */
    public void j(Activity activity, Function0<Unit> onOpened) {
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        onOpened.invoke();
    }

    /** The current thread's snapshot, or null outside any snapshot. */
    public static Current e() {
        Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        return snapshot == null ? null : new Current(snapshot);
    }

    public static Snapshot h(Current current) {
        return Snapshot.Companion.makeCurrentNonObservable(current == null ? null : current.snapshot);
    }

    public static void l(Current current, Snapshot nonObservable, Function1<Object, Unit> readObserver) {
        Snapshot.Companion.restoreNonObservable(current == null ? null : current.snapshot, nonObservable, readObserver);
    }

    /** A snapshot and the observer told about its state reads. */
    public static final class Current {
        public final Snapshot snapshot;

        Current(Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public Function1<Object, Unit> readObserver() {
            return snapshot.getReadObserver();
        }

        public Function1<Object, Unit> getReadObserver() {
            return snapshot.getReadObserver();
        }
    }
}
