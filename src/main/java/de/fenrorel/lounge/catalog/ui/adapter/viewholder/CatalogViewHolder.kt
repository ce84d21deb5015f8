/*
 * Binds one catalog article to a grid cell: stock overlay, product image, brand name, formatted
 * price, base price and unisex label. The companion create picks the cell layout from the grid
 * type, and the adapter sets the click listener before each bind. Stock status and image are
 * applied on every bind, while the text fields are rewritten only when the bound SKU changes, with
 * sku remembering the last one shown. unbind clears the listener so that a detached cell stops
 * forwarding clicks.
 */
package de.fenrorel.lounge.catalog.ui.adapter.viewholder

import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel
import de.fenrorel.lounge.catalog.ui.adapter.CatalogItemClickListener
import de.fenrorel.lounge.catalog.ui.adapter.GridType
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class CatalogViewHolder(itemView: View, private val priceTextFormatter: PriceTextFormatter) : BaseViewHolder<CatalogArticleViewModel>(itemView) {

    private var catalogItemClickListener: CatalogItemClickListener? = null

    /**
     * Holds the SKU of the article whose texts are currently shown. It is null until the first
     * bind.
     */
    private var sku: String? = null

    private val imageView: ImageView = itemView.findViewById(R.id.catalog_item_image_view)
    private val brandNameTextView: TextView = itemView.findViewById(R.id.catalog_item_brand_name)
    private val priceTextView: TextView = itemView.findViewById(R.id.catalog_item_price)
    private val articleStatusFrameLayout: FrameLayout = itemView.findViewById(R.id.catalog_item_article_status_container)
    private val basePriceTextView: TextView = itemView.findViewById(R.id.catalog_item_base_price)
    private val articleStatusTextView: TextView = itemView.findViewById(R.id.catalog_item_article_status)
    private val unisexLabel: TextView = itemView.findViewById(R.id.catalog_unisex_label)

    private val resources = itemView.context.resources
    private var soldOutColor = ResourcesCompat.getColor(resources, R.color.light_cardinal, null)
    private var reservedColor = ResourcesCompat.getColor(resources, R.color.maire, null)
    private val articleForeground = ResourcesCompat.getDrawable(resources, de.fenrorel.lounge.catalog.R.drawable.foreground_tint, null)

    override fun bind(item: CatalogArticleViewModel) {
        // The lambda reads the field at click time, so a later setClickListener or unbind still
        // takes effect.
        itemView.setOnClickListener { catalogItemClickListener?.onCatalogItemClick(item) }

        setStockStatus(item)

        loadCatalogImage(item)

        // Texts only need to be set again when the holder shows a different article
        if (item.sku == sku) {
            return
        }

        sku = item.sku

        brandNameTextView.text = item.articleName
        // Missing prices become empty strings, and the "from" prefix flag follows whether the sale
        // price differs.
        priceTextView.text = priceTextFormatter.formatPrice(
            originalPrice = item.originalPrice.orEmpty(),
            showPrefixFrom = item.isSalePriceDiffer,
            salePrice = item.salePrice.orEmpty()
        )
        basePriceTextView.text = item.basePrice
        // INVISIBLE keeps the label's space, so cells with and without the label share the same
        // layout.
        unisexLabel.visibility = if (item.isUnisex) View.VISIBLE else View.INVISIBLE
    }

    override fun unbind() {
        catalogItemClickListener = null
    }

    fun setClickListener(listener: CatalogItemClickListener) {
        catalogItemClickListener = listener
    }

    private fun setStockStatus(model: CatalogArticleViewModel) {
        // A null stock status hides the overlay.
        if (model.stockStatus == null) {
            articleStatusFrameLayout.visibility = View.GONE
        }
        // Each visible branch sets background and alpha explicitly, because a recycled holder may
        // still carry the sold-out tint from an earlier article.
        model.stockStatus?.let {
            when(it) {
                StockStatus.AVAILABLE -> {
                    articleStatusFrameLayout.visibility = View.GONE
                }
                StockStatus.RESERVED -> {
                    articleStatusFrameLayout.background = null
                    articleStatusFrameLayout.alpha = 1f
                    articleStatusFrameLayout.visibility = View.VISIBLE
                    articleStatusTextView.setBackgroundColor(reservedColor)
                    articleStatusTextView.setText(R.string.pdp_reserved_label)
                }
                StockStatus.SOLD_OUT -> {
                    // Sold-out cells get the tint drawable at 0.9 alpha, while reserved cells use
                    // no background at full opacity.
                    articleStatusFrameLayout.background = articleForeground
                    articleStatusFrameLayout.alpha = 0.9f
                    articleStatusFrameLayout.visibility = View.VISIBLE
                    articleStatusTextView.setBackgroundColor(soldOutColor)
                    articleStatusTextView.setText(R.string.pdp_sold_out_label)
                }
            }
        }
    }

    private fun loadCatalogImage(model: CatalogArticleViewModel) {
        // An empty image URL shows the placeholder.
        if (model.articleImage.isNotEmpty()) {
            val imageUrl = model.articleImage
            // The placeholder is set first so a recycled cell does not show the previous article's
            // image until the request completes. For that reason the request itself is told to use
            // no placeholder.
            imageView.setImageResource(R.drawable.catalog_article_image_placeholder)

            // The URL itself serves as the cache key, and the target height follows the view's
            // layout params.
            ImageRequest.create(imageUrl, imageView)
                .cachingKey(model.articleImage)
                .noPlaceholder()
                .fade()
                .resize(0, imageView.layoutParams.height)
                .fade()
                .fetch()
        } else {
            imageView.setImageResource(R.drawable.catalog_article_image_placeholder)
        }
    }

    companion object {

        /**
         * The when must cover every GridType, so adding a grid type requires a layout here. The
         * two-column layout comes from the core module's resources, and the others come from the
         * catalog module's.
         */
        fun create(gridType: GridType, viewGroup: ViewGroup, priceTextFormatter: PriceTextFormatter) =
            CatalogViewHolder(
                itemView = LayoutInflater.from(viewGroup.context).inflate(when (gridType) {
                    GridType.ONE_COLUMN -> de.fenrorel.lounge.catalog.R.layout.catalog_item_for_one_column
                    GridType.TWO_COLUMN -> R.layout.catalog_item_for_two_column
                    GridType.DYNAMIC -> de.fenrorel.lounge.catalog.R.layout.catalog_item_for_multi_column
                }, viewGroup, false),
                priceTextFormatter = priceTextFormatter
            )
    }
}
