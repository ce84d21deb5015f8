/*
 * An unchecked network failure; the cast makes the no-argument constructor pass a null cause.
 */
package de.fenrorel.lounge.domain.common

class NetworkException: RuntimeException {
    constructor(): super(null as Throwable?)
    constructor(cause: Throwable?): super(cause)
}
