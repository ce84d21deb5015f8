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

/**
 * The no-arg constructor leaves target, kind and timeout null. timeout must be set before
 * evaluate, or timeout!! throws.
 */
class CustomRule : ModuleRule {
    // 0 matches a custom variable, 1 matches a system event.
    @JvmField
    val variant: Int

    @JvmField
    var target: Any? = null

    @JvmField
    var kind: Comparison? = null

    @JvmField
    var timeout: Rule? = null

    constructor() {
        variant = 1
    }

    constructor(target: NamedValue, kind: Comparison, timeout: Rule) {
        variant = 0
        this.target = target
        this.kind = kind
        this.timeout = timeout
    }

    override val rule: Rule?
        get() = timeout

    override val comparison: Comparison?
        get() = kind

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
                    val event: SystemEvent
                    if (map.containsKey("systemEvent") && map.get("systemEvent") is SystemEvent) {
                        event = map.get("systemEvent") as SystemEvent
                    } else {
                        event = Any() as SystemEvent
                    }
                    // Identity comparison, so target must be the very SystemEvent instance stored
                    // under "systemEvent".
                    if (event === target as SystemEvent?) {
                        matches = true
                    }
                }
                evaluator.combine(matches, timeout!!.getOrDefault(Rule.AND))!!
            }
        }
    }

    override val extras: Map<String, Any?>
        get() = when (variant) {
            // Only the variable name is exposed here. Its value is returned by the value getter.
            0 -> mapOf("key" to (target as NamedValue).name)
            else -> emptyMap()
        }

    override val type: ModuleType
        get() = when (variant) {
            0 -> ModuleType.CUSTOM_VARIABLE
            else -> ModuleType.SYSTEM_EVENT
        }

    override val value: Any?
        get() = when (variant) {
            0 -> target as NamedValue?
            else -> target as SystemEvent?
        }
}
