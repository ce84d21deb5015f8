package app.subscription

/**
 * An event posted on the app's event bus (SubscriptionFactory's store); subscribers pick the
 * events they want by class.
 */
abstract class Event
