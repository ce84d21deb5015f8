/*
 * Empty open base that event types extend in order to travel through the bus.
 */
package de.fenrorel.lounge.tracking

open class TrackingEvent {
}
