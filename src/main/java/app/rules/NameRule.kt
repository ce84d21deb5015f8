/*
 * Leaf rule built from a JSON object's "name" field that matches events carrying the same name.
 */
package app.rules

import app.event.Event
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType
import org.json.JSONObject

class NameRule(
    config: JSONObject
) : Rule2(
    RuleType.LEAF,
    ArrayList()
) {
    private companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * JSONObject.getString throws JSONException when "name" is missing, so such a config fails
     * construction.
     */
    val nameKey = Event(
        name = config.getString("name")
    )

    /**
     * Exposes the condition as a single ("name", value) pair.
     */
    override val ruleCondition: List<Pair<String, String>>
        get() = listOf(
            "name" to nameKey.name
        )

    override fun isSameAs(
        other: Rule2,
    ): Boolean = other is NameRule && super.isSameAs(other) &&
        nameKey == other.nameKey

    override fun isEvaluatedSatisfied(
        event: Event,
        customAttributes: Map<String, String>,
    ): Boolean {
        return nameKey.name == event.name
    }

    /**
     * Unlike the other leaves, this one also answers matchesAnyLeaf, using the same name
     * comparison.
     */
    override fun matchesAnyLeaf(
        event: Event,
    ): Boolean {
        return nameKey.name == event.name
    }
}
