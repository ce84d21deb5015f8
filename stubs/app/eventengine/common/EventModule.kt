// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): one targeting module of a
// campaign's event engine, as the copied modules (app.eventengine.modules) implement it and the
// campaign parser collects them: evaluated against an evaluator, with its value, extras and type.
package app.eventengine.common

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import rules.ResultEvaluator

interface EventModule {
    val value: Any?
    val extras: Map<String, Any?>
    val type: ModuleType

    suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult
}
