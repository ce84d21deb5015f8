package app.eventengine.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import concurrency.CoroutineBuilders
import concurrency.EmptyState
import engine.ModuleRule
import rules.FetchBlock
import rules.FetchEvaluator
import rules.ResultEvaluator

// FirstLaunchRule.evaluate: the module checked against an evaluator of the feedback SDK's event engine, which
// is not in the sources; nothing calls it (its coroutine frame, a Java continuation, is out too). It
// returns to FirstLaunchRule once the engine that evaluates the modules is there. Out of the build.
abstract class FirstLaunchRulePending {

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        var matches = false
        if (evaluator is FetchEvaluator) {
            // The lookup runs in the evaluator's scope on the background dispatcher.
            val dispatcher = EmptyState.background
            val fetchBlock = FetchBlock(evaluator, payload, null)
            // evaluate suspends until the lookup completes. A non-Boolean result makes the cast
            // below throw.
            val launched = CoroutineBuilders.async(evaluator.scope, dispatcher, fetchBlock, 2).await()
            // Matches when the fetched flag equals expected, so expected false matches a false
            // result.
            if (launched as Boolean == expected) {
                matches = true
            }
        }
        // Other evaluator types combine with false, using AND as the fallback rule.
        return evaluator.combine(matches, timeout.getOrDefault(Rule.AND))!!
    }
}
