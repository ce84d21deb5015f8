/*
 * Runs AbTestFlagCoroutine in coroutineScope with the repository store, which must cast to
 * MultiTypeHolder.
 */
package app.cart3

import app.bridge.MultiTypeHolder
import app.experiment.AbTestFlagCoroutine
import kotlinx.coroutines.coroutineScope

suspend fun CartRepository.fetchCart(): Any? = coroutineScope(
    AbTestFlagCoroutine(
        store as MultiTypeHolder,
    )
)
