package app.config2

import java.io.IOException

/**
 * True for a failure to reach the server (no connection, unknown host, timeout, broken stream):
 * the config then falls back to the last one stored.
 */
fun Throwable.isNetworkError(): Boolean = this is IOException
