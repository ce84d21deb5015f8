/*
 * A coroutine context element that acts as its own one-entry context. It reports the key given at
 * construction and folds by applying the operation once to itself. Lookup, key removal and
 * combining are handed to ComposeUtils.
 */
package coroutine.context

import lounge.compose.util.ComposeUtils

internal abstract class CoroutineContextElement(private val _key: CoroutineExceptionHandler) : Element {
    override val key: CoroutineExceptionHandler get() = _key

    override operator fun <E: Element> get(key: CoroutineExceptionHandler): E? = ComposeUtils.findElement(this, key)

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

    override fun minusKey(key: CoroutineExceptionHandler): CoroutineContext = ComposeUtils.removeElement(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext = ComposeUtils.plusContext(this, context)
}
