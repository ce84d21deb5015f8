package app.logging

import android.util.Log

/**
 * The log of the sign-on code (auth session, token refresh, allowed apps): messages go to logcat
 * under the tag "SSO".
 */
object WidgetLogger {
    val logger = Logger()

    class Logger {
        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun info(message: String) {
            Log.i(TAG, message)
        }

        fun warning(message: String) {
            Log.w(TAG, message)
        }
    }

    private const val TAG = "SSO"
}
