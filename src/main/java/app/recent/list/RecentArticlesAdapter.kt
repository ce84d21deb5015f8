/*
 * Shows recent articles in a RecyclerView and inflates one of two row layouts depending on the
 * grid type. submitList replaces the whole backing list and redraws it. Each bind fills a
 * RecentArticleViewHolder from its item: it starts a campaign countdown when the end date lies
 * ahead, sets stock labels, and attaches RecentArticleClickListener instances for remove and
 * add-to-cart. Pending skus read from the fragment hide the add-to-cart button and show the
 * reserved text. Countdown timers are stopped when a row is recycled.
 */
package app.recent.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceText
import androidx.core.content.ContextCompat
import app.image.loadImageWithPlaceholder
import app.ui.support.LoungeUiUtils.Companion.setBenefitContent
import views.setVisible
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.recent.ui.RecentArticlesGridType

class RecentArticlesAdapter(
    private val fragment: RecentArticlesFragment,
    private val gridType: RecentArticlesGridType,
    private val resourceProvider: ResourceText
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this backing list; change it only through submitList so the view is
     * notified.
     */
    val items: ArrayList<RecentArticleUiModel> = ArrayList()

    init {
        // Stable ids come from getItemId, which hashes the sku, so rows are matched by sku across
        // redraws.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    /** Replaces the rows and redraws the list. */
    fun submitList(articles: List<RecentArticleUiModel>) {
        items.clear()
        items.addAll(articles)
        // The articles are copied in, so later changes to the caller's list don't reach the
        // adapter. notifyDataSetChanged rebinds every visible row.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Example: two items with the same sku get the same id.
        return items[position].article.sku.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentArticleViewHolder(LayoutInflater.from(parent.context).inflate(
            when (gridType) {
                RecentArticlesGridType.ONE_COLUMN -> R.layout.row_recent
                RecentArticlesGridType.DYNAMIC -> R.layout.row_recent_dynamic
            },
            parent,
            false
        ), fragment, resourceProvider, gridType == RecentArticlesGridType.DYNAMIC)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as RecentArticleViewHolder).countDownView.run {
            isStarted = false
            timer?.cancel()
        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as RecentArticleViewHolder).run {
            // A pending sku hides the add-to-cart button and shows reservedText further down.
            val isPending = fragment.pendingSkus.contains(item.article.sku)
            container.contentDescription = item.contentDescription
            titleText.text = item.article.brandName
            // Example: the title "Shirt" shows as " - Shirt" in the dynamic layout and as "Shirt"
            // otherwise; a null title clears the text.
            priceText.text = item.article.productTitle?.let { productTitle ->
                if (dynamicLayout) " - $productTitle" else productTitle
            }
            salePriceText.text = item.salePrice
            originalPriceText.text = item.formattedOriginalPrice
            val imageView = imageView.apply {
                loadImageWithPlaceholder(item.article.imageUrl, 2131231580)
                contentDescription = item.article.imageAltText

            }
            // With no campaign, endDate stays 0, which is never after the current time, so the
            // countdown is hidden.
            var endDate: Long = 0
            if (item.campaign != null) {
                endDate = item.campaign.endDate
            }
            val currentTime = System.currentTimeMillis()
            // Example: a campaign ending in an hour starts the timer, while one that has already
            // ended hides it.
            if (endDate > currentTime) {
                countDownView.setVisible(true)
                // When the countdown finishes, the row's tap listener is removed through
                // bindClickListener(null).
                countDownView.setOnFinishListener { bindClickListener(null) }
                countDownView.setEndTime(endDate)
                countDownView.isStarted = true
                countDownView.start()
            } else {
                countDownView.setVisible(false)
            }
            itemView.run {
                // The tap listener is set again on every bind, which undoes a removal left by an
                // earlier countdown finish.
                bindClickListener(item)
            }
            val removeButton = itemView.findViewById<View>(R.id.btnRemove)
            removeButton.contentDescription = resourceProvider.getString(2131952115)
            removeButton.setOnClickListener(
                RecentArticleClickListener(
                    holder = this,
                    item = item,
                    actionType = RecentArticleClickListener.ACTION_REMOVE

                )
            )
            // A null isUnisex counts as false.
            unisexLabel.setVisible(item.article.isUnisex == true)

            // Each branch sets both the label visibility and the image alpha, so a recycled row
            // never keeps the previous item's state; only SOLD_OUT dims the image, to 0.4.
            when (item.article.stockStatus) {
                StockStatus.SOLD_OUT -> {
                    stockLabel.text = resourceProvider.getString(R.string.global_card_reserve)
                    stockLabel.setTextColor(resourceProvider.context.getColor(R.color.mediumWhiteA80))
                    stockLabel.setBackgroundColor(resourceProvider.context.getColor(R.color.charcoalDarkA85))
                    stockLabel.visibility = View.VISIBLE
                    imageView.alpha = 0.4f
                }
                StockStatus.LIMITED -> {
                    stockLabel.text = resourceProvider.getString(R.string.global_card_limited_availability)
                    stockLabel.setTextColor(resourceProvider.context.getColor(R.color.mediumWhiteA80))
                    stockLabel.setBackgroundColor(resourceProvider.context.getColor(R.color.charcoalNearlyB85))
                    stockLabel.visibility = View.VISIBLE
                    imageView.alpha = 1.0f
                }
                else -> {
                    stockLabel.visibility = View.GONE
                    imageView.alpha = 1.0f
                }
            }

            addToCartButton?.run {
                // The button is shown only for AVAILABLE stock and a sku that isn't pending;
                // isAddToCartEnabled then decides whether it can be pressed.
                setVisible(item.article.stockStatus == StockStatus.AVAILABLE && !isPending)
                // The saved colors and background are restored here, since an earlier bind of this
                // reused row may have greyed them out.
                if (item.isAddToCartEnabled) {
                    isEnabled = true
                    setTextColor(addToCartTextColors)
                    background = addToCartBackground
                    setOnClickListener(
                        RecentArticleClickListener(
                            holder,
                            item,
                            RecentArticleClickListener.ACTION_ADD_TO_CART
                        )
                    )
                } else {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(context, R.color.mediumWhiteA60))
                    background = context.getDrawable(R.drawable.background_lux_button_tertiary_compat)
                }
            }

            reservedText.setVisible(isPending)

            // The Compose benefit view is shown and filled only when the item has a benefit model.
            loyaltyPlusView.isVisible = item.loyaltyPlusBenefitUiModel != null
            item.loyaltyPlusBenefitUiModel?.let { setBenefitContent(loyaltyPlusView, it) }
        }
    }
}
