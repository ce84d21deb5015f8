/*
 * A rule that compares an expected string either against a version, reported under a module type
 * the caller supplies, or against the time of day in a given time zone. The constructor chosen
 * sets variant and stores the ModuleType or the TimeZone in the shared payload field, which type
 * and extras cast back.
 */
package app.eventengine.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import engine.ModuleRule
import java.io.Serializable
import java.util.TimeZone

class VersionOrTimeRule : ModuleRule {
    // 0 compares the app version, 1 compares the time of day.
    @JvmField
    val variant: Int

    @JvmField
    val expectedValue: String

    @JvmField
    val kind: Comparison

    @JvmField
    val timeout: Rule

    /**
     * ModuleType and TimeZone are both Serializable, which lets this one field hold either.
     */
    @JvmField
    val payload: Serializable

    constructor(expectedValue: String, kind: Comparison, timeout: Rule, type: ModuleType) {
        variant = 0
        this.expectedValue = expectedValue
        this.kind = kind
        this.timeout = timeout
        payload = type
    }

    constructor(expectedValue: String, kind: Comparison, timeout: Rule, timeZone: TimeZone) {
        variant = 1
        this.expectedValue = expectedValue
        this.kind = kind
        this.timeout = timeout
        payload = timeZone
    }

    override val rule: Rule
        get() = timeout

    override val comparison: Comparison
        get() = kind

    /**
     * The time zone is sent as its display name, such as Pacific Standard Time for
     * America/Los_Angeles in an English locale, not as its ID.
     */
    override val extras: Map<String, Any?>
        get() = when (variant) {
            0 -> emptyMap()
            else -> mapOf("timezone" to (payload as TimeZone).displayName)
        }

    override val type: ModuleType
        get() = when (variant) {
            0 -> payload as ModuleType
            else -> ModuleType.TIME
        }

    override val value: Any
        get() = expectedValue
}
