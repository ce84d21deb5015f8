package tracking.adjust

import app.consent2.TrackingEvent

/**
 * Base of the tracking events in this package: the Adjust tracker takes every event of this type.
 */
abstract class AdjustTrackingAction : TrackingEvent
