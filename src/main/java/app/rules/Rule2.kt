/*
 * Base of a serializable rule tree where each node carries a random id, a sticky satisfied flag
 * and child rules. Subclasses decide satisfaction in isEvaluatedSatisfied; evaluateRule caches a
 * true result until reset clears the whole subtree, and equality goes through isSameAs.
 */
package app.rules

import app.event.Event
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType
import java.io.Serializable
import java.util.UUID

abstract class Rule2(
    open val ruleType: RuleType,
    val children: ArrayList<Rule2>
) : Serializable {

    protected companion object {
        private const val serialVersionUID = 1L
    }

    open val ruleCondition: List<Pair<String, String>>
        get() = emptyList()

    /**
     * A fresh UUID per instance, so the base isSameAs matches only the same object or a
     * deserialized copy of it.
     */
    val id: String =
        UUID.randomUUID().toString()

    open var isSatisfied: Boolean =
        false

    abstract fun isEvaluatedSatisfied(
        event: Event,
        customAttributes: Map<String, String>
    ): Boolean

    // True when any rule below this one reacts to the event.
    open fun matchesAnyLeaf(event: Event):
            Boolean = children.any { rule: Rule2 ->
        rule.matchesAnyLeaf(event)
    }

    open infix fun isSameAs(other: Rule2):
            Boolean = id == other.id &&
            isSatisfied == other.isSatisfied &&
            ruleType == other.ruleType &&
            children == other.children

    fun reset() {
        isSatisfied = false
        children.forEach { rule: Rule2 ->
            rule.reset()
        }
    }

    /**
     * Final, so subclasses change equality only by overriding isSameAs.
     */
    final override fun equals(rule: Any?):
            Boolean = rule is Rule2 && this isSameAs rule

    /**
     * Hashes ruleType, children, isSatisfied and id, so a rule's hash changes once it becomes
     * satisfied.
     */
    final override fun hashCode():
            Int = 31 * (
            31 * (
                    31 * ruleType.hashCode() + children.hashCode()
                    ) + isSatisfied.hashCode()
            ) + id.hashCode()

    // Once satisfied, a rule stays satisfied until reset.
    fun evaluateRule(event: Event, customAttributes: Map<String, String>): Boolean {
        if (!isSatisfied) {
            isSatisfied = isEvaluatedSatisfied(event, customAttributes)
        }
        return isSatisfied
    }
}
