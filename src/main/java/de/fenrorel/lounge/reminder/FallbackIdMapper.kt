/*
 * RxJava error mapper that ignores the throwable and returns a fixed id.
 */
package de.fenrorel.lounge.reminder

import io.reactivex.functions.Function

internal class FallbackIdMapper(private val fallbackId: Int) : Function<Throwable, Int> {
    override fun apply(it: Throwable): Int {
        return fallbackId
    }
}
