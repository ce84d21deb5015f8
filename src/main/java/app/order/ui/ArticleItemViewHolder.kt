/*
 * Binds one order article row. bind casts the item to OrderArticleUiModel and sets the image,
 * texts, state label, checkbox, delivery estimate and click handling from the article state and
 * from the disabled flag fixed at construction. Only OrderArticleState.INITIAL counts as
 * selectable.
 */
package app.order.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import accessibility.CheckedStateAccessibilityDelegate as SelectionAccessibilityDelegate
import app.checkout.MultiLambda
import app.listeners.SwitchingClickListener
import app.order.overview.OrderArticleUiModel
import app.resources2.ResourceText
import app.ui.recycler.BaseViewHolder
import app.security.UiHelpers
import de.fenrorel.lounge.order.data.model.OrderArticleState
import design.ImageRequestConfig as ImageRequestLambda
import imageloading.loadImage
import viewutils.setVisibleOrGone

class ArticleItemViewHolder(itemView: View, disabled: Boolean, resourceProvider: ResourceText, onItemClick: MultiLambda) : BaseViewHolder(itemView) {
    private val image: ImageView
    val checkbox: CheckBox
    private val sub_title: TextView
    private val title: TextView
    private val size: TextView
    private val size_title: TextView
    private val deliveryEstimateTitle: TextView
    private val deliveryEstimate: TextView


    /**
     * When true, bind keeps the checkbox and the row disabled even for INITIAL articles, and it
     * still shows the state label.
     */
    private val disabled: Boolean
    private val resourceProvider: ResourceText
    val onItemClick: MultiLambda

    init {
        this.image = itemView.findViewById<ImageView>(R.id.image)
        this.checkbox = itemView.findViewById<CheckBox>(R.id.checkbox)
        this.sub_title = itemView.findViewById<TextView>(R.id.sub_title)
        title = itemView.findViewById<TextView>(R.id.title)
        this.size = itemView.findViewById<TextView>(R.id.size)
        size_title = itemView.findViewById<TextView>(R.id.size_title)
        this.deliveryEstimateTitle = itemView.findViewById<TextView>(R.id.delivery_estimate_title)
        this.deliveryEstimate = itemView.findViewById<TextView>(R.id.delivery_estimate)

        this.disabled = disabled
        this.resourceProvider = resourceProvider
        this.onItemClick = onItemClick
    }

    public override fun bind(o: Any) {
        val articleUiModel = o as OrderArticleUiModel
        itemView.setOnClickListener(SwitchingClickListener(12, this))
        val mediaUrl: String? = articleUiModel.mediaUrls.firstOrNull()
        // Holders are reused, so an article without a media URL would otherwise keep the previous
        // row's image.
        if (mediaUrl == null) {
            image.setImageDrawable(null)
        }
        if (mediaUrl != null) {
            image.loadImage(mediaUrl, ImageRequestLambda(27))
        }
        val articleState = articleUiModel.articleState
        // selectable depends only on the state. The disabled flag is combined with it separately
        // further down.
        val selectable = articleState == OrderArticleState.INITIAL
        this.title.setVisibleOrGone(selectable)
        this.title.text = articleUiModel.name
        this.sub_title.setVisibleOrGone(selectable)
        this.sub_title.text = articleUiModel.size
        this.size_title.setVisibleOrGone(selectable)
        // size holds the state label, while the article's size goes to sub_title. The label shows
        // when the row is disabled or the article is past INITIAL. For example, not disabled and
        // CANCELED shows only the label with the title hidden, and not disabled and INITIAL hides
        // the label.
        this.size.setVisibleOrGone(disabled || articleState != OrderArticleState.INITIAL)
        this.size.setTextColor(
            resourceProvider.context.getColor(
                if (articleState == OrderArticleState.CANCELLATION_IN_PROGRESS) R.color.brandRed else R.color.greyPlaceholder
            )
        )
        // States outside these three get no label, so the size text becomes null.
        val stateText = when (articleState) {
            OrderArticleState.CANCELLATION_IN_PROGRESS -> R.string.article_state_cancellation_in_progress
            OrderArticleState.INITIAL -> R.string.article_state_initial
            OrderArticleState.CANCELED -> 2131952456
            else -> null
        }
        this.size.text = if (stateText != null) resourceProvider.getString(stateText) else null
        this.checkbox.isEnabled = !disabled && selectable
        // An article that is still flagged as selected but is no longer INITIAL shows unchecked.
        this.checkbox.isChecked = articleUiModel.isSelected && selectable
        itemView.isEnabled = !disabled && selectable

        // This reads checkbox.isEnabled, so it must come after the assignment above. The estimate
        // therefore shows only for enabled INITIAL rows with showDeliveryDate.
        this.deliveryEstimate.setVisibleOrGone(checkbox.isEnabled && articleUiModel.showDeliveryDate)
        this.deliveryEstimate.text = articleUiModel.deliveryEstimate

        this.deliveryEstimateTitle.setVisibleOrGone(checkbox.isEnabled && articleUiModel.showDeliveryDate)

        // The delegate is replaced on each bind, and the lambda captures this holder.
        itemView.setAccessibilityDelegate(
            SelectionAccessibilityDelegate(
                CheckBox::class,
                { MultiLambda(27, this)(it) }
            )
        )
    }

    /**
     * Only the click listener is cleared. The accessibility delegate stays until the next bind
     * replaces it.
     */
    public override fun recycle() {
        itemView.setOnClickListener(null)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
