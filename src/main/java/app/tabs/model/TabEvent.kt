package app.tabs.model

import app.consent2.TrackingEvent

/**
 * An event from a campaign tab's carousel, tracked by CarouselTracker.
 */
interface TabEvent : TrackingEvent
