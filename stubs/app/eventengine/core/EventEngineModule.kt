// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): a targeting module whose rule
// and comparison are read through getters (the occurrence, targeting and time-spent modules).
package app.eventengine.core

import app.eventengine.common.EventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

interface EventEngineModule : EventModule {
    fun getRule(): Rule
    fun getComparison(): Comparison
}
