/*
 * A Timber tree that forwards every log entry except VERBOSE and DEBUG to Crashlytics, and also to
 * the Watchdog when an instance is available.
 */
package de.fenrorel.lounge.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import de.fenrorel.lounge.tracing.LogType;
import de.fenrorel.lounge.tracing.Watchdog;

import java.util.Collections;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {

  @Override protected void log(int priority, String tag, String message, Throwable t) {

    if (priority == Log.VERBOSE || priority == Log.DEBUG) {
      return;
    }

    // The instance can be null, so both branches below check for it before use.
    final Watchdog watchdog = Watchdog.Companion.getInstance();

    // Only ERROR entries that carry a throwable are reported as exceptions; an ERROR without one,
    // and every other priority, is sent as a plain message.
    if (priority == Log.ERROR && t != null) {

      Crashlytics.logException(t);

      if (watchdog != null) {
        watchdog.sendError(t, Collections.emptyMap());
      }

    } else {

      Crashlytics.log(message);

      if (watchdog != null) {
        watchdog.log(LogType.General, message);
      }
    }
  }
}
