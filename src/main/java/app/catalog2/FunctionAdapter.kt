/*
 * Wraps target as a one-argument function: selector 13 returns target, 19 calls it as a
 * no-argument function, and any other value logs p1 through the interactor's watchdog.
 */
package app.catalog2

import app.myfilter.MyFilterInteractor

public class FunctionAdapter(
    public val selector: Int,
    public val target: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val result = when (selector) {
            13 -> this.target
            19 -> {
                (this.target as Function0<*>).invoke()
                Unit
            }
            else -> {
                (this.target as MyFilterInteractor).watchdog.error("error applying my filter", p1 as Throwable)
                Unit
            }
        }

        return result
    }
}
