package app.eventengine.modules

import app.eventengine.core.EventEngineModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import rules.ResultEvaluator
import rules.TimeSpentRule
import rules.measureDuration

// TimeSpentModule.evaluate: the module checked against an evaluator of the feedback SDK's event engine, which
// is not in the sources; nothing calls it (its coroutine frame, a Java continuation, is out too). It
// returns to TimeSpentModule once the engine that evaluates the modules is there. Out of the build.
abstract class TimeSpentModulePending {

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        // An evaluator that is not a TimeSpentRule adds false to the combination.
        if (evaluator !is TimeSpentRule) return evaluator.combine(false, rule.getOrDefault(Rule.AND))
        val timeSpent = evaluator.scope.async(Dispatchers.IO) { evaluator.measureDuration() }.await()
        // There are only two outcomes. Reaching value exactly counts as GREATER, so EQUAL never
        // occurs. With the default LOWER_THAN, the check passes only while the measured time stays
        // below value.
        val comparisonResult = if (timeSpent >= value) ComparisonResult.GREATER else ComparisonResult.LOWER
        val evaluation = evaluator.compare(comparisonResult, comparison.getOrDefault(Comparison.LOWER_THAN))
        return evaluator.combine(evaluation, rule.getOrDefault(Rule.AND))
    }
}
