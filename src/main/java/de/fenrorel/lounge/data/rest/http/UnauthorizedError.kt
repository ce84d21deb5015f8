/*
 * Extends Error rather than Exception, so catching Exception misses it; isKickedOut defaults true.
 */
package de.fenrorel.lounge.data.rest.http

class UnauthorizedError(val isKickedOut: Boolean = true, cause: Throwable? = null): Error(cause)
