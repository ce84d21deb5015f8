/*
 * Binds a recommended article to a list row with its name, base price, formatted price and image,
 * and forwards row clicks to a listener set through setClickListener. The price formatter is
 * injected at construction from the activity's SolnoMex component, so the holder needs a
 * BaseActivity context. A repeat bind of an equal item only re-attaches the click handler and
 * skips the rest.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.solnomex.di.SolnoMexComponent
import de.fenrorel.lounge.solnomex.di.SolnoMexComponentBuilder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.RecoAdapter
import de.fenrorel.lounge.ui.base.BaseActivity
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

import javax.inject.Inject

import zloungex.ifNotBlank

class RecoItemViewHolder(view: View) : BaseViewHolder<CatalogArticleViewModel>(view) {

    /**
     * Last bound item, compared with equals to skip rebinding the same article.
     */
    private var catalogArticleViewModel: CatalogArticleViewModel? = null
    private val imageView = view.findViewById<ImageView>(R.id.catalog_item_image_view)
    private val brandNameTextView = view.findViewById<TextView>(R.id.catalog_item_brand_name)
    private val priceTextView = view.findViewById<TextView>(R.id.catalog_item_price)
    private val basePriceTextView = view.findViewById<TextView>(R.id.catalog_item_base_price)
    private var clickListener: RecoAdapter.RecoItemClickListener? = null

    @Inject
    lateinit var priceTextFormatter: PriceTextFormatter

    init {
        // The view's context is cast to BaseActivity; any other context throws here.
        val coreComponentProvider = (view.context as BaseActivity).coreComponentProvider
        (coreComponentProvider.getComponent(
            SolnoMexComponent::class.java,
            SolnoMexComponentBuilder(coreComponentProvider.coreComponent)
        ) as SolnoMexComponent).inject(this)
    }

    fun setClickListener(listener: RecoAdapter.RecoItemClickListener) {
        this.clickListener = listener
    }

    override fun bind(item: CatalogArticleViewModel) {
        // The lambda reads clickListener on each click, so after unbind clears it, clicks do
        // nothing until a listener is set again.
        itemView.setOnClickListener { clickListener?.onRecoClicked(item) }

        if (item == catalogArticleViewModel) {
            return
        }
        catalogArticleViewModel = item
        brandNameTextView.text = item.articleName
        basePriceTextView.text = item.basePrice
        // originalPrice and salePrice must be non-null; either null throws here.
        priceTextView.text = priceTextFormatter.formatPrice(item.originalPrice!!, item.isSalePriceDiffer, item.salePrice!!)

        // imageView is cleared first, so a blank image starts no request and leaves it empty.
        imageView.setImageDrawable(null)
        item.articleImage.ifNotBlank {
            ImageRequest.create(this, imageView).fade().fetch()
        }
    }

    override fun unbind() {
        clickListener = null
    }
}
