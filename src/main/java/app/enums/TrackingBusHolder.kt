/*
 * Holds a tracking EventDispatcher while implementing FilterNavigator.
 */
package app.enums

import app.consent2.EventDispatcher

internal class TrackingBusHolder(val trackingBus: EventDispatcher) : FilterNavigator
