package app.api

/** A deferred binding of the graph (Dagger's Lazy: DoubleCheck.lazy(provider), of any binding type); get() builds it once. */
typealias ApiProvider = dagger.Lazy<out Any?>
