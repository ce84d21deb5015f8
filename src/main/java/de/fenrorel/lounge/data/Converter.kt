/*
 * Base for RxJava mapping functions: apply hands each non-null input to convert.
 */
package de.fenrorel.lounge.data

import io.reactivex.functions.Function

abstract class Converter<FromType, ToType> : Function<FromType, ToType> {

    override fun apply(t: FromType & Any) = convert(t)

    abstract fun convert(t: FromType): ToType
}
