/*
 * Fills one grid cell from a RecentArticleViewModel: brand, product title, formatted prices,
 * image, unisex label and a campaign countdown. The companion create picks the layout from the
 * grid type and derives isTablet, which bind uses to format the title. bind sets the click
 * listener, and the countdown's finish callback can clear it later. Because of that, unbind stops
 * the timer before the holder is reused.
 */
package de.fenrorel.lounge.recent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.base.R
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.data.room.recent.RecentArticleDataModel
import de.fenrorel.lounge.recent.ui.RecentArticleItemClickListener
import de.fenrorel.lounge.recent.ui.RecentArticlesGridType
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import de.fenrorel.lounge.lux.countdown.CountDownView
import zloungex.setVisibility

class RecentArticlesViewHolder(
    itemView: View,
    private val clickListener: RecentArticleItemClickListener,
    private val priceTextFormatter: PriceTextFormatter,
    private val isTablet: Boolean,
) : BaseViewHolder<RecentArticleViewModel>(itemView) {

    private val imageView =
        itemView.findViewById<ImageView>(R.id.recent_article_item_image)
    private val brandTextView =
        itemView.findViewById<TextView>(R.id.recent_article_brand_name_text_view)
    private val productTextView =
        itemView.findViewById<TextView>(R.id.recent_article_product_name_text_view)
    private val salePriceTextView =
        itemView.findViewById<TextView>(R.id.recent_article_sale_price_text_view)
    private val suggestedPriceTextView =
        itemView.findViewById<TextView>(R.id.recent_article_suggested_price_text_view)
    private val unisexLabel =
        itemView.findViewById<TextView>(R.id.recent_article_unisex_label)
    private val countDownView =
        itemView.findViewById<View>(R.id.recent_article_timer)
    private val countDownText =
        itemView.findViewById<CountDownView>(R.id.recent_article_timer_text_view)

    override fun bind(item: RecentArticleViewModel) {
        brandTextView.text = item.article.brandName

        productTextView.text =
            if (item.article.productTitle != null) {
                // On the tablet layout the title gets a dash prefix, so "Shirt" becomes " -
                // Shirt". A null title clears the text.
                if (this.isTablet) " - ${item.article.productTitle}"
                else item.article.productTitle
            } else null

        // Each price is formatted only when present; a null price leaves the view empty rather
        // than keeping a recycled value.
        salePriceTextView.text =
            item.article.salePrice?.let { priceTextFormatter.formatSalePrice(it) }

        suggestedPriceTextView.text =
            item.article.originalPrice?.let { priceTextFormatter.formatOriginalPrice(it) }

        setImage(item.article.imageUrl)

        // With no campaign, endDate becomes 0, which is never later than the current time, so the
        // timer is hidden.
        showTimer(item.campaign?.endDate ?: 0)
        setListener(item.article)
        // A null isUnisex is treated as false.
        unisexLabel.setVisibility(item.article.isUnisex == true)
    }

    private fun setImage(imageUrl: String?) {
        // The placeholder is set first so a reused holder never shows the previous article's image
        // while loading or when imageUrl is null.
        imageView.setImageResource(de.fenrorel.lounge.core.R.drawable.recent_articles_image_placeholder)
        imageUrl?.run {
            ImageRequest.create(this, imageView)
                .cachingKey(this)
                .noPlaceholder()
                .fade()
                .resize(0, imageView.layoutParams.height)
                .fetch()
        }
    }

    override fun unbind() {
        // Stopping the countdown keeps a finished timer from clearing the click listener of
        // whatever article this holder shows next.
        countDownText.stop()
        super.unbind()
    }

    private fun showTimer(endDate: Long) {
        if (endDate > System.currentTimeMillis()) {
            countDownView.setVisibility(true)
            // Once the campaign ends the article is no longer clickable
            countDownText.setOnFinishListener { setListener(null) }
            // The end time is set before start so the countdown runs toward this article's
            // campaign end.
            countDownText.setEndTime(endDate)
            countDownText.start()
        } else {
            countDownView.setVisibility(false)
        }
    }

    private fun setListener(article: RecentArticleDataModel?) {
        // Only articles with a known stock status are clickable. Passing null, as the finish
        // callback does, removes the listener.
        if (article?.stockStatus != null) {
            itemView.setOnClickListener {
                clickListener.onItemClick(article)
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            gridType: RecentArticlesGridType,
            clickListener: RecentArticleItemClickListener,
            priceTextFormatter: PriceTextFormatter,
        ): RecentArticlesViewHolder {
            // The when is exhaustive over the enum, so a new grid type will not compile until it
            // gets a layout here.
            val layoutId = when (gridType) {
                RecentArticlesGridType.ONE_COLUMN -> de.fenrorel.lounge.base.R.layout.recent_articles_item_layout
                RecentArticlesGridType.DYNAMIC -> de.fenrorel.lounge.base.R.layout.recent_articles_tablet_item_layout
            }
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)
            val isTablet = gridType == RecentArticlesGridType.DYNAMIC

            return RecentArticlesViewHolder(view, clickListener, priceTextFormatter, isTablet)
        }
    }
}
