package de.fenrorel.lounge.tracing.watchdog

import androidx.annotation.Keep

/**
 * A utility class to log a message without a log level, and log errors or logs with a log level which will assign the
 * appropriate priority for the error
 *
 * Caution: Do not pass direct info from API responses to Watchdog. Sensitive data should be anonymized before being
 * sent to Watchdog! Only send the request path or sanitized error codes (which are mapped ahead).
 */
@Keep
interface Watchdog {

    /**
     * Writes a plain breadcrumb with no level attached.
     */
    fun log(message: String)

    fun info(event: String, tags: Map<String, String> = emptyMap())

    fun warning(message: String, tags: Map<String, String> = emptyMap())

    fun warning(error: Throwable, tags: Map<String, String> = emptyMap())

    fun warning(error: Throwable, title: String, tags: Map<String, String> = emptyMap())

    fun error(message: String, tags: Map<String, String> = emptyMap())

    /**
     * Takes the title first, while the titled warning takes the error first, so argument order
     * differs between the two.
     */
    fun error(title: String, error: Throwable, tags: Map<String, String> = emptyMap())

    fun error(error: Throwable, tags: Map<String, String> = emptyMap())
}
