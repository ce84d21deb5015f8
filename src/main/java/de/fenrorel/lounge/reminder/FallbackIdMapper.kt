package de.fenrorel.lounge.reminder

/**
 * Maps any error to the fixed fallback, so a failed id lookup yields the preference value.
 */
internal class FallbackIdMapper(private val fallbackId: Int) : ki.e_2<Throwable, Int> {
    override fun apply(it: Throwable): Int {
        return fallbackId
    }
}
