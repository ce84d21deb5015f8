/*
 * Fills one ordered-article row from its UI model. It sets texts for name, size, price and sku, a
 * status label resolved from the article state, and a thumbnail from the first media entry. It
 * then builds a single description for the whole row container from the visible labels and values,
 * so accessibility services can read the row as one item.
 */
package app.order.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.order.overview.OrderArticleUiModel
import app.order.status.OrderStatusFormatter
import app.ui.recycler.BaseViewHolder
import app.image.loadImageDefault
import de.fenrorel.lounge.order.data.model.OrderArticleState

class OrderArticleViewHolder(view: View, private val orderInfoProvider: OrderStatusFormatter) : BaseViewHolder(view) {

    private val thumbnail: ImageView = view.findViewById(R.id.order_article_image)
    private val nameView: TextView = view.findViewById(R.id.order_article_name)
    private val sizeView: TextView = view.findViewById(R.id.order_article_size)
    private val priceView: TextView = view.findViewById(R.id.order_article_price)
    private val quantityView: TextView = view.findViewById(R.id.order_article_quantity)
    private val statusView: TextView = view.findViewById(R.id.order_article_status)
    private val container = view.findViewById<View>(R.id.order_article_container)

    companion object {

        val ITEM_VIEW_TYPE: Int = 0
    }

    override fun bind(item: Any) {
        val articleModel = item as OrderArticleUiModel
        nameView.text = articleModel.name
        sizeView.text = articleModel.size
        quantityView.text = articleModel.sku
        var articleStatus: String? = null

        val state = articleModel.articleState
        // A null state clears the status text; two pairs of states share one label, e.g. CANCELED
        // and CANCELLED_BY_CUSTOMER both show article_canceled.
        statusView.text = state?.let { articleState ->
            when (articleState) {
                OrderArticleState.INITIAL, OrderArticleState.CANCELLATION_FAILED -> orderInfoProvider.resourceProvider.getString(R.string.article_ordered)
                OrderArticleState.RETURNED -> orderInfoProvider.resourceProvider.getString(R.string.article_returned)
                OrderArticleState.SHIPPED -> orderInfoProvider.resourceProvider.getString(R.string.article_shipped)
                OrderArticleState.CANCELLATION_IN_PROGRESS -> orderInfoProvider.resourceProvider.getString(R.string.article_state_cancellation_in_progress)
                OrderArticleState.CANCELED, OrderArticleState.CANCELLED_BY_CUSTOMER -> orderInfoProvider.resourceProvider.getString(R.string.article_canceled)
            }
        }

        // A missing gross price leaves the price text null.
        priceView.text = articleModel.grossRetailPrice?.priceWithCurrency

        articleModel.media.firstOrNull()?.let { m -> thumbnail.loadImageDefault(m.url) }
        // The first media entry also supplies the thumbnail's description; with no media, the
        // thumbnail keeps whatever description it already had.
        articleModel.media.firstOrNull()?.let { m -> articleStatus = m.contentDescription }

        // Label texts are read from the layout on each bind rather than cached in fields.
        val priceAndSizeLabelText = itemView.findViewById<TextView>(R.id.order_article_size_label).text
        val marketPriceLabelText = itemView.findViewById<TextView>(R.id.order_article_price_label).text
        val quantityLabelText = itemView.findViewById<TextView>(R.id.order_article_quantity_label).text

        // Joins each label to the value already set above, in the form "name, <size label> <size>,
        // <price label> <price>, <quantity label> <sku>".
        val itemDesc = "${nameView.text}, $priceAndSizeLabelText ${sizeView.text}, $marketPriceLabelText ${priceView.text}, $quantityLabelText ${quantityView.text}"

        articleStatus?.let { thumbnail.contentDescription = it }
        container.contentDescription = itemDesc
    }
}
