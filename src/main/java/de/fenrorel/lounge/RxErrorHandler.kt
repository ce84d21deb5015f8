/*
 * Forwards unhandled RxJava errors to the shared Tracer. If no Tracer instance exists, nothing
 * happens.
 */
package de.fenrorel.lounge

import de.fenrorel.lounge.tracing.Tracer

class RxErrorHandler : (Throwable) -> Unit {
    override fun invoke(p: Throwable) {
        Tracer.instance?.error("unhandled Rx exception", p, emptyMap())
    }

    companion object {
        val instance: RxErrorHandler = RxErrorHandler()
    }
}
