/*
 * Shows one recommended article in a suggestion list, with its stock status, name, formatted
 * price, base price and image. A tap on the row reports the bound model to the click listener. The
 * price formatter is injected in init through a component built from the application's core
 * component, so the application context must implement CoreComponentProvider or the cast fails.
 * bind stores the model that the row's click handler reads later.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.pdp.di.DaggerPdpComponent
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import javax.inject.Inject

import android.view.View

class PdpSuggestionItemViewHolder(private val view: View, private val pdpClickListener: PdpClickListener) :
    BaseViewHolder<PdpRecoItemViewModel>(view) {

    private val imageView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.catalog_item_image_view) }
    private val articleStatusTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.catalog_item_article_status) }
    private val articleNameTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.catalog_item_brand_name) }
    private val priceTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.catalog_item_price) }
    private val basePriceTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.catalog_item_base_price) }
    /**
     * This is assigned in bind, so a tap before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemViewModel: PdpRecoItemViewModel

    @Inject
    lateinit var priceTextFormatter: PriceTextFormatter

    /**
     * Injection runs in init, before any bind, so priceTextFormatter is ready when bind first uses
     * it.
     */
    init {
        DaggerPdpComponent
            .builder()
            .coreComponent((context.applicationContext as CoreComponentProvider).coreComponent)
            .build()
            .inject(this)
        itemView.findViewById<View>(R.id.reco_item_frame_layout).setOnClickListener {
            pdpClickListener.onPdpSuggestionClicked(itemViewModel)
        }
    }

    override fun bind(item: PdpRecoItemViewModel) {
        itemViewModel = item
        articleStatusTextView.text = "${itemViewModel.stockStatus}"
        articleNameTextView.text = itemViewModel.articleName
        // Missing prices are passed as empty strings. isSalePriceDiffer tells the formatter
        // whether to show a sale price.
        priceTextView.text = priceTextFormatter.formatPrice(
            item.originalPrice ?: "",
            item.isSalePriceDiffer,
            item.salePrice ?: ""
        )
        basePriceTextView.text = itemViewModel.basePrice
        loadItemImage(item)
    }

    private fun loadItemImage(model: PdpRecoItemViewModel) {
        // The placeholder is set by hand so a recycled view stops showing the previous
        // article's image, also when the new item has none. The request itself is told not to set
        // one.
        imageView.setImageResource(R.drawable.catalog_article_image_placeholder)
        // A request is made only for a non-null, non-empty image value; otherwise the placeholder
        // set above stays.
        model.articleImage?.let {
            if (!it.isEmpty()) {
                val requestImage = ImageRequest.create(it, imageView).noPlaceholder()
                // The height comes from layoutParams, which is the value set in the layout rather
                // than a measured size, so it is available even before the view is laid out.
                requestImage.resize(0, imageView.layoutParams.height).fade().fetch()
            }
        }
    }
}
