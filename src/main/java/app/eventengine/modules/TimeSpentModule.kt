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

class TimeSpentModule(
    override val value: Long,
    private val comparison: Comparison,
    private val rule: Rule,
    private val unit: TimeUnit
) : EventEngineModule {

    override fun getRule() = rule
    override fun getComparison() = comparison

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

    /**
     * unit is exposed only through extras. value is compared with measureDuration here without any
     * unit conversion.
     */
    override val extras: Map<String, String> = mapOf("timeunit" to unit.name)
    override val type = ModuleType.TIME_SPENT
}
