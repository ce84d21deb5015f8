/*
 * Leaf rule that matches when a custom attribute equals a fixed key and value.
 */
package app.rules

import app.event.Event
import app.model.StringPair
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType

class LeafAttributeRule(
    val condition: StringPair
) : Rule2(
    RuleType.LEAF,
    arrayListOf()
) {
    /**
     * Ignores id and satisfied state, so two leaves with the same key and value compare equal.
     */
    override fun isSameAs(
        other: Rule2
    ): Boolean = other is LeafAttributeRule &&
        condition.key == other.condition.key &&
        condition.value == other.condition.value

    override fun isEvaluatedSatisfied(
        event: Event,
        customAttributes: Map<String, String>,
    ): Boolean =
        customAttributes[condition.key] == condition.value

    override fun matchesAnyLeaf(
        event: Event,
    ): Boolean = false
}
