/*
 * A rule that compares the expected string against either the current date or the system language,
 * and variant chooses which module type is reported. rule, comparison and value return the
 * constructor arguments unchanged.
 */
package app.eventengine.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import engine.ModuleRule

// variant 0 compares the current date, 1 compares the system language.
class DateLanguageRule(
    @JvmField val expectedValue: String,
    @JvmField val kind: Comparison,
    @JvmField val timeout: Rule,
    @JvmField val variant: Int
) : ModuleRule {

    override val rule: Rule
        get() = timeout

    override val comparison: Comparison
        get() = kind

    override val extras: Map<String, Any?>
        get() = emptyMap()

    override val type: ModuleType
        get() = when (variant) {
            // Any variant other than 0 reports USER_LANGUAGE.
            0 -> ModuleType.DATE
            else -> ModuleType.USER_LANGUAGE
        }

    override val value: Any
        get() = expectedValue
}
