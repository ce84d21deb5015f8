/*
 * Caches the views of one recent-article row so the adapter can fill them on each bind, and wires
 * row taps to the fragment's onArticleClick. The button's look is captured once, at construction,
 * so it can be restored after a bind greys the button out.
 */
package app.recent.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceText
import app.ui.view.setOnClickAction
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.countdown.CountDownView
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment

/**
 * dynamicLayout is true when the adapter inflated the dynamic-grid layout; it controls how the
 * product title is prefixed.
 */
class RecentArticleViewHolder(
    view: View,
    val clickListener: RecentArticlesFragment,
    val resourceProvider: ResourceText,
    val dynamicLayout: Boolean,
) :
    RecyclerView.ViewHolder(view) {
    val container: LinearLayout = itemView.findViewById(R.id.container)
    val imageView: ImageView = itemView.findViewById(R.id.imageViewArticle)
    val stockLabel: TextView = itemView.findViewById(R.id.textViewLabel)
    val titleText: TextView = itemView.findViewById(R.id.textViewBrandName)
    /**
     * The adapter puts the product title in this view, not a price.
     */
    val priceText: TextView = itemView.findViewById(R.id.textViewArticleTitle)
    val salePriceText: TextView = itemView.findViewById(R.id.textViewSalePrice)
    val originalPriceText: TextView = itemView.findViewById(R.id.textViewOriginalPrice)
    val unisexLabel: TextView = itemView.findViewById(R.id.textViewUnisexLabel)
    val countDownView: CountDownView = itemView.findViewById(R.id.cdvTimer)
    /**
     * This is null when the inflated layout has no btnAddToCart view, and the adapter then skips
     * all button binding.
     */
    val addToCartButton: LuxButton? = itemView.findViewById(R.id.btnAddToCart)
    /** The button's own look, given back when a row that greyed it out is bound to an item that may be added. */
    val addToCartTextColors = addToCartButton?.textColors
    /**
     * It is read before any bind changes the button, so it holds the layout's original drawable.
     */
    val addToCartBackground = addToCartButton?.background
    val reservedText: TextView = itemView.findViewById(R.id.textViewReserved)
    val loyaltyPlusView: ComposeView = itemView.findViewById(R.id.loyaltyPlusView)

    // A null item (or one without stock status) makes the row not clickable
    fun bindClickListener(item: RecentArticleUiModel?) {
        if (item != null) {
            // Both else branches clear the listener, so a recycled row doesn't keep the previous
            // item's tap handler.
            if (item.article.stockStatus != null) {
                itemView.setOnClickAction {
                    clickListener.onArticleClick(item)
                }
            } else {
                itemView.setOnClickListener(null)
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }
}
