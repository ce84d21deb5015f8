/*
 * Turns a tracking timestamp into a localized delivery date-and-time string, and decides from a
 * tracking entry's variant state whether it can be expanded for returns. The companion function is
 * pure and depends only on the state and the returnable flag. formatDeliveryRange asks the date
 * formatter for a day-and-date part and a time part, then joins them through a string resource.
 * The public featureService, localeProvider and trackingMapper are also read directly by
 * OrderOverviewMapper.
 */
package app.order

import app.coroutines3.LocaleProvider
import app.featureconfig.FeatureConfigService
import app.helpers.AppComponentHolder
import app.helpers.DataHolder
import app.resources2.ResourceText
import de.fenrorel.lounge.order.data.model.OrderTrackingDetailsResponse
import de.fenrorel.lounge.order.data.model.OrderVariantState
import java.util.Locale

class OrderDeliveryFormatter constructor(
    val dateFormatter: DataHolder,
    val localeProvider: LocaleProvider,
    private val resourceProvider: ResourceText,
    val featureService: FeatureConfigService,
    val trackingMapper: AppComponentHolder
) {

    companion object {
        fun isTrackingReturnable(
            trackingDetails: OrderTrackingDetailsResponse,
            hasReturnableItems: Boolean
        ): Boolean {
            // The overview mapper uses this result as showExpandCollapseAction. A lost shipment
            // offers the action only when the order still has returnable items.
            return when (trackingDetails.orderState) {
                OrderVariantState.DELIVERED, OrderVariantState.EXCHANGES, OrderVariantState.CANCELED -> false
                OrderVariantState.LOST -> hasReturnableItems
                else -> true
            }
        }
    }

    fun formatDeliveryRange(date: String): String? {
        // A missing display locale falls back to Locale.ROOT, so formatting still runs with
        // locale-neutral rules.
        val displayLocale = localeProvider.displayLocale ?: Locale.ROOT
        val datePart = dateFormatter.formatDayAndDate(date, displayLocale)

        val displayLocale2 = localeProvider.displayLocale ?: Locale.ROOT
        val timePart = dateFormatter.formatTime(date, displayLocale2)

        // Both parts must format. If either is null, the whole result is null, and the mapper then
        // leaves lastUpdateDatetime empty.
        return if (datePart != null && timePart != null) {
            resourceProvider.getFormattedString(
                R.string.loungehome_order_overview_deliveryDateRange,
                datePart,
                timePart
            )
        } else {
            null
        }
    }
}
