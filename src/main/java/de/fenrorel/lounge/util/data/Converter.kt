package de.fenrorel.lounge.util.data

import functions.Experiments

abstract class Converter<FromType, ToType> : Experiments {

    /**
     * Final so subclasses change only convert; apply just forwards to it.
     */
    final override fun apply(value: Any): Any {
        return convert(value)
    }

    abstract fun convert(value: Any): Any
}
