/*
 * Exposes the repository's awaitResult as syncCart and returns whatever it yields.
 */
package app.cart3

suspend fun CartRepository.syncCart(): Any? = awaitResult()
