/*
 * Event-engine rule that wraps the first child rule from the JSON and passes at most once, on a
 * random draw. It is evaluated only when the wrapped rule matches. On the first such match it
 * records that it has fired and draws a number from 0 to 99, passing when the draw is below the
 * configured percentage. Every later match returns false, whatever the earlier draw was.
 */
package app.delegate

import app.event.Event
import app.rules.Rule2
import com.google.common.util.concurrent.b_2
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType
import org.json.JSONObject
import java.util.Random

class PercentageRule(json: JSONObject, private val random: Random) : FlaggedDelegate(b_2.t(json.getJSONArray("children").getJSONObject(0))) {

    override val ruleType: RuleType = RuleType.PERCENTAGE

    private val percentage: Int = json.getInt("percentage")

    /**
     * Set on the first full match of the wrapped rule, whether or not that draw passes.
     */
    private var hasFired: Boolean = false
    /**
     * 1000 lies outside the 0..99 roll range, so ruleCondition reports it until the first roll
     * happens.
     */
    private var lastRoll = 1000

    /**
     * Reports the configured percentage and the latest draw, which is 1000 before any draw.
     */
    override val ruleCondition: List<Pair<String, String>>
        get() = listOf(Pair("percentage", percentage.toString()), Pair("dicePercentage", lastRoll.toString()))

    override fun isEvaluatedSatisfied(event: Event, customAttributes: Map<String, String>): Boolean {

        if (wrapped.evaluateRule(event, customAttributes)) {
            if (!hasFired) {
                if (!hasFired) {
                    hasFired = true
                    // nextInt(100) yields 0 to 99. With percentage 30, a draw of 29 passes and 30
                    // fails. A percentage of 0 never passes, and 100 always passes on the first
                    // match.
                    lastRoll = random.nextInt(100)
                    if (lastRoll < percentage) {
                        return true
                    }
                } else if (lastRoll == 1000) {
                    lastRoll = 0
                    return true
                }
            }
        }

        return false
    }

    /**
     * Equality covers the rule type, the base comparison and the percentage; the firing state and
     * the last draw are ignored.
     */
    override fun isSameAs(rule: Rule2): Boolean =
        rule is PercentageRule && super.isSameAs(rule) && percentage == rule.percentage

    companion object {
        private const val serialVersionUID = 1L
    }
}
