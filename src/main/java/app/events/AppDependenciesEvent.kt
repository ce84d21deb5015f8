package app.events

import app.subscription.Event

/**
 * The event bus's notice that the app's dependencies are set up; LifecycleSubscriptionInitializer
 * forwards the ones posted before the first activity start to the tracking bus.
 */
class AppDependenciesEvent : Event()
