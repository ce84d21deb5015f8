/*
 * An IllegalStateException subtype whose message and optional cause pass straight to the parent.
 */
package de.fenrorel.lounge.tracing

class TracingEnhancementException(message: String, cause: Throwable?) : IllegalStateException(message, cause)
