/*
 * Leaf rule that matches when the language part of a configured locale string equals the default
 * locale's language.
 */
package app.rules

import app.event.Event
import app.model.StatusMessage
import app.model.AnyKey
import com.lorrovia.sdk.ubform.eventengine.rules.RuleType
import java.util.Locale

class LocaleRule(
    val localeCondition: StatusMessage,
    val matcher: AnyKey,
) : Rule2(
    RuleType.LEAF,
    arrayListOf()
) {
    /**
     * Requires equal conditions plus the base checks, so ids must match as well.
     */
    override fun isSameAs(
        other: Rule2
    ): Boolean = other is LocaleRule &&
        localeCondition == other.localeCondition &&
        super.isSameAs(other)

    // Accepts a language code ("xx") or a language with region ("xx_YY").
    override fun isEvaluatedSatisfied(
        event: Event,
        customAttributes: Map<String, String>,
    ): Boolean {
        val locale = localeCondition.message
        // Only length selects the format: with default language "fr", "fr" and "fr_CA" both pass,
        // while a three-letter "fra" falls to false.
        return when (locale.length) {
            2 ->
                locale == Locale.getDefault().language
            5 ->
                locale.substringBefore('_') == Locale.getDefault().language
            else ->
                false
        }
    }

    override fun matchesAnyLeaf(
        event: Event,
    ): Boolean = false
}
