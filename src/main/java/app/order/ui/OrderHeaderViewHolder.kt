/*
 * Binds the order overview header: the filter period dropdown and an optional alert. The dropdown
 * opens the fragment's period selection and passes this holder. The alert shows either the
 * shipment delay warning or, if the feature config enables it, a delay message with the free
 * return days.
 */
package app.order.ui

import android.view.View
import app.binding.viewBinding
import app.featureconfig.FeatureConfigService
import app.order.overview.OrderHeaderBlockUiModel as OrderHeaderUiModel
import app.text.formatString
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.order.config.OrderConfig
import de.fenrorel.lounge.ui.account.OrderOverviewFragment

class OrderHeaderViewHolder(
        view: View,
        private val clickListener: OrderOverviewFragment,
        private val featureService: FeatureConfigService
) : BaseViewHolder(view) {

    private val binding by viewBinding(view, OrderHeaderBindingFactory)

    companion object;

    override fun bind(item: Any) {
        val model = item as OrderHeaderUiModel

        with(binding) {
            filterRangeDropdown.setOnClickListener { clickListener.showFilterOrderPeriodSelection(this@OrderHeaderViewHolder) }
            filterRangeDropdown.text = model.currentFilterPeriodTitle

            // Hidden first so that a recycled header shows the alert only when this model calls
            // for it.
            alertOrderOverview.visibility = View.GONE

            if (model.showCovidMessage) {
                alertOrderOverview.title = alertOrderOverview.context.getString(R.string.shipment_delay_warning_header)
                alertOrderOverview.message = alertOrderOverview.context.getString(R.string.shipment_delay_warning_header_desc)
                alertOrderOverview.visibility = View.VISIBLE
            } else {
                // Only reached without the warning message, which takes priority; e.g.
                // freeReturnDays 30 fills the message with "30".
                val config = featureService.loadFeatureConfig(OrderConfig)
                if (config.isDelayMessageEnabled) {
                    val baseMessage = alertOrderOverview.context.getString(R.string.delay_alert_message)

                    val argument = config.freeReturnDays.toString()
                    val formattedString = formatString(baseMessage, argument)

                    alertOrderOverview.message = formattedString
                    alertOrderOverview.visibility = View.VISIBLE
                }
            }
        }
    }
}
