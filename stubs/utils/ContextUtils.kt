// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the shared comparison helper of
// its event-engine evaluators. compare tells whether a measured result satisfies the comparison a
// module asks for; combine turns one module's outcome under its rule into the engine's result:
// a failed AND module fails the campaign at once, anything else lets evaluation go on.
package utils

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import rules.ResultEvaluator

object ContextUtils {
    @JvmStatic
    fun compare(evaluator: ResultEvaluator, result: ComparisonResult, comparison: Comparison): Boolean =
        when (comparison) {
            Comparison.EQUAL -> result == ComparisonResult.EQUAL
            Comparison.LOWER_THAN -> result == ComparisonResult.LOWER
            Comparison.GREATER_THAN -> result == ComparisonResult.GREATER
            Comparison.EQUAL_OR_GREATER_THAN -> result != ComparisonResult.LOWER
        }

    @JvmStatic
    fun combine(evaluator: ResultEvaluator, outcome: Boolean, rule: Rule): EvaluationResult =
        if (!outcome && rule == Rule.AND) EvaluationResult.FAST_FAIL else EvaluationResult.NEXT_TRUE
}
