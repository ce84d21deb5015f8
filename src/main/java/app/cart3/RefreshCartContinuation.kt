package app.cart3

/**
 * Runs [CartRepository.loadCart].
 */
internal suspend fun CartRepository.refreshCart(): Any? =
    loadCart()
