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

class TargetingModule(
    override val value: Int,
    private val comparison: Comparison,
    private val rule: Rule,
    private val count: Int,
    private val range: Int
) : EventEngineModule {

    override fun getRule() = rule
    override fun getComparison() = comparison

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        // A non-TargetingRule evaluator yields false. Here value is passed into countTargeting,
        // which returns the boolean itself, so comparison is not consulted.
        val occurrence = if (evaluator !is TargetingRule) false else evaluator.scope.async(Dispatchers.IO) {
            evaluator.countTargeting(count, range, value)
        }.await()
        // If rule is missing, it falls back to AND, as in the other modules.
        return evaluator.combine(occurrence, rule.getOrDefault(Rule.AND))
    }

    override val extras: Map<String, String> = emptyMap()
    override val type = ModuleType.TARGETING
}
