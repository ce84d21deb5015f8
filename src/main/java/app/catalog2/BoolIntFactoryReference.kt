/*
 * Builds a ScrollState from a Boolean and an Int, passing the two arguments in swapped order.
 */
package app.catalog2

object BoolIntFactoryReference : (Boolean, Int) -> ScrollState {
    override fun invoke(p1: Boolean, p2: Int) = ScrollState(p2, p1)
}
