/*
 * Rule node satisfied only when every child rule is satisfied by the current or an earlier event.
 */
package app.rules

import app.event.Event
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType

class AndRule(
    ruleType: RuleType,
    children: ArrayList<Rule2>
) : Rule2(
    ruleType,
    children
) {

    private companion object {
        private const val serialVersionUID = 1L
    }

    override fun isSameAs(other: Rule2): Boolean = when (other) {
        is AndRule ->
            (super.isSameAs(other))
        else ->
            false
    }

    /**
     * A child counts if evaluateRule succeeds now or it was already marked satisfied; an empty
     * child list yields true.
     */
    override fun isEvaluatedSatisfied(
        event: Event,
        customAttributes: Map<String, String>,
    ): Boolean = children.all { rule: Rule2 ->
        rule.evaluateRule(event, customAttributes) || rule.isSatisfied
    }
}
