/*
 * Fills one order row from an OrderOverviewItemUiModel: order number and creation date, an
 * optional delivery estimate, a status text, an extra-articles count, a tracking button, one
 * inline alert and up to two article images. The child views are looked up once in the constructor
 * and reused on every bind. Because the holder can be bound again to another item, most views have
 * their visibility set on both branches rather than only when shown. Status text comes from the
 * injected OrderStatusFormatter, and clicks go to OrderClickListener instances built per bind.
 */
package app.order.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import imageloading.loadImage
import app.image.loadImageDefault
import design.ImageRequestConfig as GladosMediaFormat
import app.order.overview.OrderOverviewItemUiModel
import app.order.status.OrderStatusFormatter
import app.text.formatString
import app.ui.recycler.BaseViewHolder
import views.setVisible

import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.order.data.model.OrderCancellationState
import de.fenrorel.lounge.order.data.model.OrderReturnState
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.ui.account.OrderOverviewFragment

class OrderViewHolder(
    view: View,
    private val orderInfoProvider: OrderStatusFormatter,
    val clickListener: OrderOverviewFragment
) : BaseViewHolder(view) {

    private val variantView: TextView =
        view.findViewById(R.id.boutiqueNameText)

    private val secondaryImageView: ImageView =
        view.findViewById(R.id.secondaryOrderTeaserImageView)

    private val primaryImageView: ImageView =
        view.findViewById(R.id.primaryOrderTeaserImageView)

    private val quantityView: TextView =
        view.findViewById(R.id.accessibleQuantityView)

    private val nameView: TextView =
        view.findViewById(R.id.orderNumberText)

    private val orderNumberView: TextView =
        view.findViewById(R.id.orderDetailsText)

    private val deliveryInfoView: TextView =
        view.findViewById(R.id.estimatedDeliveryDateText)

    private val deliveryLabelView: TextView =
        view.findViewById(R.id.estimatedDeliveryLabelText)

    private val stateView: TextView =
        view.findViewById(R.id.orderStateText)

    private val actionButton: TextView =
        view.findViewById(R.id.trackingLinkButton)

    private val alertView: InlineAlertView =
        view.findViewById(R.id.orderErrorsAlertView)

    /**
     * The item must be an OrderOverviewItemUiModel; any other type fails the cast with a
     * ClassCastException.
     */
    override fun bind(item: Any) {

        val data = item as OrderOverviewItemUiModel

        nameView.text = data.orderNumber

        // A missing creation date gives an empty string, so the label and colon are still shown.
        val details = "${itemView.resources.getString(R.string.order_overview_label)}: ${data.creationDate.orEmpty()}"
        orderNumberView.text = details

        val deliveryDate = data.estimatedDeliveryLabel

        // The delivery estimate decides whether both delivery views show; the period label is only
        // set when an estimate exists.
        if (deliveryDate != null) {
            deliveryLabelView.text = data.deliveryPeriod
            deliveryInfoView.text = deliveryDate
            deliveryInfoView.isGone = false
            deliveryLabelView.isGone = false
        } else {
            deliveryInfoView.isGone = true
            deliveryLabelView.isGone = true
        }

        val state = data.orderState
        // With no order state the status text is set to null, which clears it.
        stateView.text = state?.let(orderInfoProvider::orderStatusText)

        val quantity = data.articleCount
        // The first two articles are pictured, so the count shows only the rest: 5 articles show
        // "3", while 2 or fewer hide the count.
        val hasExpanded = quantity > 2

        quantityView.setVisible(hasExpanded)

        if (hasExpanded) {
            val quantityText = itemView.context.resources.getString(R.string.order_overview_accessibility_quantity)
            quantityView.text = formatString(quantityText, (quantity - 2).toString())
        }

        actionButton.setVisible(data.trackingLink != null)
        // The tracking button and the whole row each get their own listener for the same item.
        actionButton.setOnClickListener(OrderClickListener(data, this))
        itemView.setOnClickListener(OrderClickListener(this, data))

        // Only one alert is shown, by priority: an INITIAL state wins over a partial cancellation,
        // which wins over a partial return.
        val alertText = when {
            state == OrderState.INITIAL ->
                R.string.order_details_status_appears_wrong

            data.cancellationState == OrderCancellationState.PARTIAL_CANCELLED ->
                R.string.order_cancellation_caption_pick_min_details

            data.returnState == OrderReturnState.PARTIAL ->
                R.string.order_details_partner_return_caption

            else -> null
        }

        if (alertText != null) {
            alertView.showAlert(alertView.context.getString(alertText), null, null)
        }
        // Set after the branch so a recycled row with no alert hides the previous one.
        alertView.isVisible = alertText != null

        if (data.articles.isNotEmpty()) {
            val firstArticle = data.articles.first()
            // If any article belongs to a different campaign than the first, a generic
            // multiple-campaigns label replaces the campaign name.
            val variantText = if (data.articles.any { it.campaignId != firstArticle.campaignId }) {
                itemView.context.resources.getString(R.string.order_overview_campaign_multiple_label)
            } else {
                firstArticle.campaignName
            }

            variantView.text = variantText

            val primaryImage = data.articles.firstOrNull()
            if (primaryImage != null) {
                val secondaryImage = data.articles.getOrNull(1)

                val primaryImageUrl = primaryImage.mediaUrls.firstOrNull()
                primaryImageView.loadImageDefault(primaryImageUrl)

                if (secondaryImage != null) {
                    val secondaryImageUrl = secondaryImage.mediaUrls.firstOrNull()

                    secondaryImageView.isVisible = true
                    // The second article image is loaded with an image config of 27, while the
                    // first uses the default loader.
                    secondaryImageView.loadImage(secondaryImageUrl, GladosMediaFormat(27))
                    secondaryImageView.contentDescription = secondaryImage.name
                } else {
                    // isInvisible keeps the second image's space in the layout instead of
                    // collapsing it as isGone would.
                    secondaryImageView.isInvisible = true
                    primaryImageView.contentDescription = primaryImage.name
                }
            }
        }
    }
}
