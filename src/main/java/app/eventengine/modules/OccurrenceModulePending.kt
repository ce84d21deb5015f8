package app.eventengine.modules

import app.eventengine.core.EventEngineModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import rules.OccurrenceRule
import rules.ResultEvaluator
import rules.countOccurrences

// OccurrenceModule.evaluate: the module checked against an evaluator of the feedback SDK's event engine, which
// is not in the sources; nothing calls it (its coroutine frame, a Java continuation, is out too). It
// returns to OccurrenceModule once the engine that evaluates the modules is there. Out of the build.
abstract class OccurrenceModulePending {

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        // Any evaluator that is not an OccurrenceRule adds false to the combination instead of
        // failing, so a mismatched module only fails its own condition.
        if (evaluator !is OccurrenceRule) {
            return evaluator.combine(false, rule.getOrDefault(Rule.AND))
        }
        // Counting runs on the IO dispatcher in the evaluator's scope. It is awaited at once, so
        // evaluation stays sequential.
        val occurrence = evaluator.scope.async(Dispatchers.IO) {
            evaluator.countOccurrences(count)
        }.await()

        // For example, value 3 with 5 occurrences gives GREATER, which passes the default
        // EQUAL_OR_GREATER_THAN.
        val result = when {
            occurrence == value -> ComparisonResult.EQUAL
            occurrence > value -> ComparisonResult.GREATER
            else -> ComparisonResult.LOWER
        }
        val evaluation = evaluator.compare(result, comparison.getOrDefault(Comparison.EQUAL_OR_GREATER_THAN))
        return evaluator.combine(evaluation, rule.getOrDefault(Rule.AND))
    }
}
