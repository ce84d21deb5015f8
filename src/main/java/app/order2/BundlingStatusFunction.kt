/*
 * Turns the fetcher's bundling response into an OrderBundlingStatus with localized text, or
 * returns null when the fetcher returns null. Text in whole hours is preferred, and text in
 * minutes is used only when less than one hour remains.
 */
package app.order2

import de.fenrorel.lounge.order.data.model.OrderBundlingStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class BundlingStatusFunction(
    private val label: OrderBundlingFetcher,
) : suspend (CoroutineScope) -> OrderBundlingStatus? {

    override suspend fun invoke(scope: CoroutineScope): OrderBundlingStatus? {
        val orderLabel = label.fetchBundlingResponse()
        
        if (orderLabel != null) {
            val minutes = orderLabel.remainingMinutes
            // toHours truncates. So 59 minutes gives 0 hours and uses the minute text, while 150
            // minutes gives 2 hours and the extra 30 minutes are not shown.
            val hoursFromMinutes = TimeUnit.MINUTES.toHours(minutes.toLong()).toInt()
            val resourceText = label.resourceProvider
            val text = when {
                hoursFromMinutes > 0 -> {
                    // Plural resource for the remaining hours
                    resourceText.getQuantityHtml(
                        2131820547, hoursFromMinutes, hoursFromMinutes.toString(),
                    )
                }
                else -> {
                    // Plural resource for the remaining minutes
                    resourceText.getQuantityHtml(
                        2131820548, minutes, minutes.toString(),
                    )
                }
            }
            // remainingMinutes keeps the exact minute count, even when the text shows only hours.
            return OrderBundlingStatus(remainingMinutes = minutes, status = text)
        }
        return null
    }
}
