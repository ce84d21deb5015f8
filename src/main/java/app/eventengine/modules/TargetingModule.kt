/*
 * Holds the settings of a targeting-type EventEngineModule. It exposes the value along with its
 * comparison and rule and reports no extras, while count and range are stored privately so only
 * this class can read them.
 */
package app.eventengine.modules

import app.eventengine.core.EventEngineModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

class TargetingModule(
    override val value: Int,
    private val comparison: Comparison,
    private val rule: Rule,
    private val count: Int,
    private val range: Int
) : EventEngineModule {

    override fun getRule() = rule
    override fun getComparison() = comparison

    override val extras: Map<String, String> = emptyMap()
    override val type = ModuleType.TARGETING
}
