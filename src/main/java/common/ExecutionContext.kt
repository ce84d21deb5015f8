package common

/** The dispatchers that the plus pages' view models are handed under this name. */
typealias ExecutionContext = dispatchers.DispatcherProvider
