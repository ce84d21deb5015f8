package app.eventengine.modules

import app.eventengine.core.EventEngineModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import rules.ResultEvaluator
import rules.TargetingRule
import rules.countTargeting

// TargetingModule.evaluate: the module checked against an evaluator of the feedback SDK's event engine, which
// is not in the sources; nothing calls it (its coroutine frame, a Java continuation, is out too). It
// returns to TargetingModule once the engine that evaluates the modules is there. Out of the build.
abstract class TargetingModulePending {

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        // A non-TargetingRule evaluator yields false. Here value is passed into countTargeting,
        // which returns the boolean itself, so comparison is not consulted.
        val occurrence = if (evaluator !is TargetingRule) false else evaluator.scope.async(Dispatchers.IO) {
            evaluator.countTargeting(count, range, value)
        }.await()
        // If rule is missing, it falls back to AND, as in the other modules.
        return evaluator.combine(occurrence, rule.getOrDefault(Rule.AND))
    }
}
