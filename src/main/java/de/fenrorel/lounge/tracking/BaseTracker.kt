/*
 * Open base class that exposes its tracking bus as a public Java field.
 */
package de.fenrorel.lounge.tracking

open class BaseTracker(@JvmField val trackingBus: TrackingBus) {

}
