package app.lounge.tracking

import app.consent2.TrackingEvent
import app.events.AppDependenciesEvent

/**
 * The tracking bus's event for an [AppDependenciesEvent] that LifecycleSubscriptionInitializer
 * forwards.
 */
class DependenciesInitialized(val appDependencies: AppDependenciesEvent) : TrackingEvent
