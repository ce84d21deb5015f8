/*
 * Reports an enhancer that timed out, failed, or ran recursively.
 */
package de.fenrorel.lounge.tracing.watchdog

class TracingEnhancementException(
    message: String,
    cause: Throwable?,
) : IllegalStateException(message, cause)
