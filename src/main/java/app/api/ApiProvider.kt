package app.api

/** A deferred binding of the graph (Dagger's Lazy: DoubleCheck.lazy(provider)); get() builds it once. */
typealias ApiProvider = dagger.Lazy<Any?>
