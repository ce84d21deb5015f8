package app.cart3

/**
 * Runs [CartRepository.loadCart].
 */
internal suspend fun CartRepository.syncCart(): Any? = loadCart()
