/*
 * Holds one size row, with one nullable field per metric. setValue writes a record's source and
 * target pair. getValue and matches let the converter find and compare rows by a given metric.
 */
package de.fenrorel.lounge.myfilter.domain

import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel
import de.fenrorel.lounge.myfilter.data.MyFilterMetric

data class MyFilterMappingDomainModel(
    var eu: String? = null,
    var us: String? = null,
    var special: String? = null,
    var waesche: String? = null,
    var bra: String? = null
) {
    fun setValue(filterMapping: MyFilterMappingDataModel) {
        setValue(filterMapping.metric, filterMapping.value)
        // The target is written after the source, so if both metrics are the same, the target
        // value wins.
        setValue(filterMapping.targetMetric, filterMapping.targetValue)
    }

    fun setValue(metric: MyFilterMetric?, value: String?) {
        when (metric) {
            MyFilterMetric.US -> us = value
            MyFilterMetric.EU -> eu = value
            MyFilterMetric.BRA -> bra = value
            MyFilterMetric.WAESCHE -> waesche = value
            MyFilterMetric.SPECIAL -> special = value
            // A null metric is ignored, leaving all fields as they were.
            null -> Unit
        }
    }

    fun getValue(metric: MyFilterMetric?): String? {
        return when (metric) {
            MyFilterMetric.US -> us
            MyFilterMetric.EU -> eu
            MyFilterMetric.BRA -> bra
            MyFilterMetric.WAESCHE -> waesche
            MyFilterMetric.SPECIAL -> special
            else -> null
        }
    }

    /**
     * Comparison ignores case. The result is false when the metric is null or the row has no value
     * for it yet.
     */
    fun matches(filterMapping: MyFilterMappingDataModel) = getValue(filterMapping.metric)?.equals(filterMapping.value, true) ?: false
}
