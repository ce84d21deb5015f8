/*
 * An event-engine rule that matches either a named custom variable or a system event, chosen by
 * variant. The type, value and extras getters follow that choice, while rule and comparison return
 * the stored fields.
 */
package app.eventengine.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import engine.ModuleRule
import app.lorrovia.model.NamedValue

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
        // The no-argument form leaves target, kind and timeout null until those fields are
        // assigned directly.
        variant = 1
    }

    internal constructor(target: NamedValue, kind: Comparison, timeout: Rule) {
        variant = 0
        this.target = target
        this.kind = kind
        this.timeout = timeout
    }

    override val rule: Rule?
        get() = timeout

    override val comparison: Comparison?
        get() = kind

    override val extras: Map<String, Any?>
        get() = when (variant) {
            // The variable's name is sent under key, so target must be a non-null NamedValue here.
            0 -> mapOf("key" to (target as NamedValue).name)
            else -> emptyMap()
        }

    override val type: ModuleType
        get() = when (variant) {
            0 -> ModuleType.CUSTOM_VARIABLE
            else -> ModuleType.SYSTEM_EVENT
        }

    /**
     * For variant 1, target must be a SystemEvent or null, or the cast throws ClassCastException.
     */
    override val value: Any?
        get() = when (variant) {
            0 -> target as NamedValue?
            else -> target as SystemEvent?
        }
}
