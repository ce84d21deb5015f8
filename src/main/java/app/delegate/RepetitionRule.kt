package app.delegate

import app.event.Event
import app.rules.Rule2
import com.google.common.util.concurrent.b_2
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType
import org.json.JSONObject

class RepetitionRule(json: JSONObject) : FlaggedDelegate(b_2.t(json.getJSONArray("children").getJSONObject(0))) {

    override val ruleType: RuleType = RuleType.REPETITION

    private val repetition: Int = json.getInt("repetition")

    /**
     * This count is read back from JSON, so progress carries over when the rule is rebuilt. It is
     * 0 when the key is absent.
     */
    private var occurred: Int = json.optInt("occurred", 0)

    override val ruleCondition: List<Pair<String, String>>
        get() = listOf(Pair("repetition", repetition.toString()), Pair("occurred", occurred.toString()))

    override fun isEvaluatedSatisfied(event: Event, customAttributes: Map<String, String>): Boolean =
        if (wrapped.evaluateRule(event, customAttributes)) {
            // The wrapped rule is reset on every match, and each full match is counted before the
            // count is compared. With repetition 3, the check passes on the third full match.
            wrapped.reset()
            ++occurred >= repetition
        } else false

    override fun matchesAnyLeaf(event: Event): Boolean {
        val matchesLeaf: Boolean = super.matchesAnyLeaf(event)

        // A leaf match alone is not counted; only full matches of the wrapped rule are.
        return matchesLeaf
    }

    override fun isSameAs(rule: Rule2): Boolean =
        rule is RepetitionRule && super.isSameAs(rule) && wrapped.isSameAs(rule.wrapped) && repetition == rule.repetition && occurred == rule.occurred

    companion object {
        private const val serialVersionUID = 1L
    }
}
