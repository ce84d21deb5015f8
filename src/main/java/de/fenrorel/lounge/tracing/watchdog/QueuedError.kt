/*
 * Holds one error and its tags while collection stays disabled.
 */
package de.fenrorel.lounge.tracing.watchdog

class QueuedError(
    val error: Throwable,
    val tags: Map<String, String>
)
