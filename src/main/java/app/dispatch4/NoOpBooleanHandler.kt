/*
 * Accepts a TimedCallback and a Boolean, ignores both, and returns Unit.
 */
package app.dispatch4

import kotlin.jvm.functions.Function2

object NoOpBooleanHandler : Function2<TimedCallback, Boolean, Unit> {
    override fun invoke(callback: TimedCallback, value: Boolean) {
    }
}
