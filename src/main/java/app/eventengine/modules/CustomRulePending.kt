package app.eventengine.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import engine.ModuleRule
import app.lorrovia.model.NamedValue
import rules.CustomVariableEvaluator
import rules.ResultEvaluator
import rules.SystemEventEvaluator

// CustomRule.evaluate: the module checked against an evaluator of the feedback SDK's event engine, which
// is not in the sources; nothing calls it (its coroutine frame, a Java continuation, is out too). It
// returns to CustomRule once the engine that evaluates the modules is there. Out of the build.
abstract class CustomRulePending {

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        return when (variant) {
            0 -> {
                var matches = false
                if (evaluator is CustomVariableEvaluator) {
                    val values = evaluator.info.values
                    val variable = target as NamedValue
                    val key = variable.name
                    // Needs the key present and an equal value. A null variable value matches a
                    // key mapped to null but not an absent key.
                    if (values.containsKey(key) && values.get(key) == variable.value) {
                        matches = true
                    }
                }
                // A non-custom-variable evaluator still combines with false, using AND as the
                // fallback rule.
                evaluator.combine(matches, timeout!!.getOrDefault(Rule.AND))!!
            }
            else -> {
                var matches = false
                if (evaluator is SystemEventEvaluator) {
                    val map = evaluator.info.map
                    val event: SystemEvent?
                    if (map.containsKey("systemEvent") && map.get("systemEvent") is SystemEvent) {
                        event = map.get("systemEvent") as SystemEvent
                    } else {
                        event = null
                    }
                    // Identity comparison, so target must be the very SystemEvent instance stored
                    // under "systemEvent".
                    if (event === target as SystemEvent? && event != null) {
                        matches = true
                    }
                }
                evaluator.combine(matches, timeout!!.getOrDefault(Rule.AND))!!
            }
        }
    }
}
