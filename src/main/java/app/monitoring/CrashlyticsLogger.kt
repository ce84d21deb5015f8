/*
 * Implements CrashReporter by passing log messages, exceptions, the user id, custom keys and the
 * collection switch straight to Firebase Crashlytics.
 */
package app.monitoring

import app.di3.AppForegroundChecker
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

public class CrashlyticsLogger(
    appForegroundChecker: AppForegroundChecker
) : CrashReporter {

    /**
     * Looked up from the default FirebaseApp on every access, so Firebase must be initialized
     * before any method runs; a missing component throws NullPointerException.
     */
    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    /**
     * Starts as false without informing Crashlytics; the backing field changes only after the
     * Crashlytics call returns.
     */
    override var isCollectionEnabled: Boolean = false
        set(value) {
            crashlytics.setCrashlyticsCollectionEnabled(value)
            field = value
        }

    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }
}
