package errors

import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.JsonConverter

/**
 * What the API client's error interceptor reads an unsuccessful response with: json parses its
 * body, and the watchdog gets the body (sanitised) and any failure to read it.
 */
class ErrorResponseParser(val watchdog: Watchdog, val json: JsonConverter)
