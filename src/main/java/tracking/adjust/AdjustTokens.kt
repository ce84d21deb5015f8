package tracking.adjust

import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.adjust.AdjustEventName
import de.fenrorel.lounge.tracking.tool.AdjustDefinitions

/**
 * The Adjust tracker's tables: each app event and each screen (by its callback name) with its callback name and
 * event token, from the token tables of AdjustDefinitions. An event or screen that they don't hold has no entry.
 */
object AdjustTokens {
    private val events = mapOf(
        AdjustEventName.AUTH_REGISTRATION_COMPLETED to Event.Authentication_Registration_Completed,
        AdjustEventName.APP_START to Event.App_Start,
        AdjustEventName.APP_START_REATTRIBUTION to Event.App_Start_Reattribution,
        AdjustEventName.CART_ADD to Event.Cart_Add,
    )

    val eventTokensDefault = eventTokens(AdjustDefinitions.LOUNGE_EVENT_NAMES_TOKENS)
    val eventTokensPrive = eventTokens(AdjustDefinitions.PRIVE_EVENT_NAMES_TOKENS)
    val screenTokensDefault = screenTokens(AdjustDefinitions.LOUNGE_SCREEN_NAMES_TOKENS.values)
    val screenTokensPrive = screenTokens(AdjustDefinitions.PRIVE_SCREEN_NAMES_TOKENS.values)

    private fun eventTokens(tokens: Map<Event, android.support.v4.util.Pair<String, String>>): Map<AdjustEventName, Pair<String, String>> =
        events.mapNotNull { (name, event) -> tokens[event]?.let { name to Pair(it.first!!, it.second!!) } }.toMap()

    private fun screenTokens(tokens: Collection<android.support.v4.util.Pair<String, String>>): Map<String, Pair<String, String>> =
        tokens.associate { it.first!! to Pair(it.first!!, it.second!!) }
}
