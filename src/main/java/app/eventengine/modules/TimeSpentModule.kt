/*
 * Holds the settings of a time-spent EventEngineModule, whose value is a Long rather than an Int.
 * The time unit reaches the engine only through extras.
 */
package app.eventengine.modules

import app.eventengine.core.EventEngineModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit

class TimeSpentModule(
    override val value: Long,
    private val comparison: Comparison,
    private val rule: Rule,
    private val unit: TimeUnit
) : EventEngineModule {

    override fun getRule() = rule
    override fun getComparison() = comparison

    /**
     * The map is built once at construction and holds the enum constant's name under the timeunit
     * key.
     */
    override val extras: Map<String, String> = mapOf("timeunit" to unit.name)
    override val type = ModuleType.TIME_SPENT
}
