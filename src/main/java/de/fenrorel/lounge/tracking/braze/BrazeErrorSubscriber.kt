/*
 * Reports every Throwable that Braze publishes to this subscriber as a Watchdog error, wrapped in
 * BrazeEventException.
 */
package de.fenrorel.lounge.tracking.braze

import com.braze.events.IEventSubscriber
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class BrazeErrorSubscriber(private val brazeSubscriberSource: com.google.android.gms.measurement.internal.j) :
    IEventSubscriber<Throwable> {
    override fun trigger(throwable: Throwable) {
        (brazeSubscriberSource.c as Watchdog).error(BrazeEventException(throwable))
    }
}
