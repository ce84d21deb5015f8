/*
 * Awaits the repository's member Rx loadCart, which is chosen over this same-named extension, and
 * returns its value.
 */
package app.cart3

import kotlinx.coroutines.rx2.await

suspend fun CartRepository.loadCart(): Any? = loadCart().await()
