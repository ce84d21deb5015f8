/*
 * Holds one size as written in up to five metric systems. `get` and `set` map a MyFilterMetric to
 * its field. A null metric reads as null, and on `set` it is logged without storing anything.
 * Data-class equality and the five-argument constructor let the mapping grouping copy groups and
 * skip duplicates.
 */
package app.myfilter

import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel
import de.fenrorel.lounge.myfilter.data.MyFilterMetric
import de.fenrorel.lounge.util.ErrorLogger

data class MyFilterMappingGroup(
    var eu: String? = null,
    var us: String? = null,
    var special: String? = null,
    var waesche: String? = null,
    var bra: String? = null,
) {
    operator fun get(metric: MyFilterMetric?): String? = when (metric) {
        MyFilterMetric.EU -> eu
        MyFilterMetric.US -> us
        MyFilterMetric.SPECIAL -> special
        MyFilterMetric.WAESCHE -> waesche
        MyFilterMetric.BRA -> bra
        else -> null
    }

    /**
     * The target value is written second, so when both metrics are the same, `targetValue` wins.
     */
    fun merge(entry: MyFilterMappingDataModel) {
        set(entry.metric, entry.value)
        set(entry.targetMetric, entry.targetValue)
    }

    fun set(metric: MyFilterMetric?, value: String?) {
        when (metric) {
            MyFilterMetric.EU -> eu = value
            MyFilterMetric.US -> us = value
            MyFilterMetric.SPECIAL -> special = value
            MyFilterMetric.WAESCHE -> waesche = value
            MyFilterMetric.BRA -> bra = value
            else -> ErrorLogger.logError(IllegalStateException("metric should not be null"))
        }
    }

    override fun toString(): String =
        "MyFilterMapping(eu=$eu, us=$us, special=$special, waesche=$waesche, bra=$bra)"
}
