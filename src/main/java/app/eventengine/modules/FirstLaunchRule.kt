/*
 * A first-launch rule whose value is the expected Boolean and whose type is always FIRST_LAUNCH.
 * rule and comparison return the stored timeout and kind, and extras is always empty.
 */
package app.eventengine.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import engine.ModuleRule

class FirstLaunchRule(
    @JvmField val expected: Boolean,
    @JvmField val kind: Comparison,
    @JvmField val timeout: Rule,
    @JvmField val payload: Int
) : ModuleRule {

    override val rule: Rule
        get() = timeout

    override val comparison: Comparison
        get() = kind

    override val extras: Map<String, Any?>
        get() = emptyMap()

    override val type: ModuleType
        get() = ModuleType.FIRST_LAUNCH

    /**
     * The Boolean is boxed when returned as Any.
     */
    override val value: Any
        get() = expected
}
