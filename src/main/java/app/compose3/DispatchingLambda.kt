/*
 * Calls target on one element of the source list, picked by the integer argument; arity decides
 * the target's type and what it receives. Arity 3 passes the index and the element, while arity 4
 * and every other value pass only the element.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose3

import app.compose.ComposeFunction2Mapper
import ui.LambdaDispatcher
import app.ui.callbacks.TaggedFunction

// One class for many small lambdas; arity selects which body runs.
class DispatchingLambda(
    val target: Any?,
    val arity: Int,
    val source: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.arity) {
            3 -> {
                // A non-numeric argument, a source that is not a List or an index outside the list
                // makes the call throw; the Number is truncated by toInt.
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as ComposeFunction2Mapper).invoke(index, item)
            }
            4 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as LambdaDispatcher).invoke(item)
            }
            else -> {
                // Arity 21 (the other arities are in DispatchingLambdaPending).
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as TaggedFunction).invoke(item)
            }
        }
    }
}
