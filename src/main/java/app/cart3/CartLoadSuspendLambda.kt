package app.cart3

/**
 * Suspends until the repository's result is ready and returns it untyped. Callers must cast it.
 */
suspend fun CartRepository.loadCart(): Any? = awaitResult()
