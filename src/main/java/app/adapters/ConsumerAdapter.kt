package app.adapters

import io.reactivex.functions.Consumer

/**
 * An Rx consumer that hands each value to its delegate, a one-argument function: kind 28 is a
 * presenter's error handler, kind 29 its precondition failure logger.
 */
class ConsumerAdapter(val kind: Int, val delegate: Any) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (delegate as (Any?) -> Unit).invoke(value)
    }
}
