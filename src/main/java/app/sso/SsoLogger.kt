package app.sso

import android.util.Log

/**
 * Writes the single sign-on session's messages to the Android log. Each error names where it came
 * from: a context or a tag.
 */
object SsoLogger {
    private const val TAG = "SSO"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun logError(source: Any?, message: String, error: Throwable?) {
        Log.e(TAG, "$source: $message", error)
    }
}
