/*
 * Bridges RxJava's Function to subclasses: the final apply hands every value straight to convert.
 */
package de.fenrorel.lounge.util.data

import io.reactivex.functions.Function

abstract class Converter<FromType, ToType> : Function<Any, Any> {

    final override fun apply(value: Any): Any {
        return convert(value)
    }

    abstract fun convert(value: Any): Any
}
