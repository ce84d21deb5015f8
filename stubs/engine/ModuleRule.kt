// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): a targeting module whose rule
// and comparison are properties (the rule and version/date/custom-variable modules).
package engine

import app.eventengine.common.EventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

interface ModuleRule : EventModule {
    val rule: Rule?
    val comparison: Comparison?
}
