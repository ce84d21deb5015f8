/*
 * Binds the product header row: title, brand, sale and original price, an optional "from" prefix
 * and an optional base price. Prices come from the selected simple when it has them and otherwise
 * from the model, formatted by PriceTextFormatter. A tap on the brand container reports the
 * campaign id of the most recently bound item.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpHeaderViewHolder private constructor(
    view: View,
    private val priceTextFormatter: PriceTextFormatter,
    private val pdpClickListener: PdpClickListener,
) : BaseViewHolder<PdpViewModel>(view) {

    private val fromTextView by lazy { itemView.findViewById<TextView>(R.id.pdp_header_from_text) }
    private val basePrice by lazy { itemView.findViewById<TextView>(R.id.pdp_header_base_price_text) }
    private val salePrice by lazy { itemView.findViewById<TextView>(R.id.pdp_header_price) }
    private val originalPrice by lazy { itemView.findViewById<TextView>(R.id.pdp_header_original_price_text) }
    private val brand by lazy { itemView.findViewById<TextView>(R.id.pdp_header_brand_text) }
    private val label by lazy { itemView.findViewById<TextView>(R.id.pdp_header_label_text) }

    /**
     * Assigned in bind; a brand tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: PdpViewModel

    init {
        itemView.findViewById<View>(R.id.pdp_header_brand_container).setOnClickListener {
            pdpClickListener.onBrandClicked(item.campaignId)
        }
    }

    override fun bind(item: PdpViewModel) {
        this.item = item

        label.text = item.title
        // If selectedSimple or its price is null, the model's price is used. When both are null
        // the text is set to null, which clears stale text from a recycled view.
        originalPrice.text = (item.selectedSimple?.originalPrice ?: item.originalPrice)?.let {
            priceTextFormatter.formatOriginalPrice(it)
        }
        salePrice.text = (item.selectedSimple?.salePrice ?: item.salePrice)?.let {
            priceTextFormatter.formatSalePrice(it)
        }
        brand.text = item.brand
        // Visibility is set on every bind because a recycled view keeps its last state.
        fromTextView.visibility = if (item.showFromPricePrefix) View.VISIBLE else View.GONE
        // Hiding the view when the price is null stops a recycled row from showing the previous
        // item's base price.
        if (item.basePrice != null) {
            basePrice.text = item.basePrice
            basePrice.visibility = View.VISIBLE
        } else {
            basePrice.visibility = View.GONE
        }
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            priceTextFormatter: PriceTextFormatter,
            pdpClickListener: PdpClickListener,
        ): PdpHeaderViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.pdp_header_item, viewGroup, false)
            return PdpHeaderViewHolder(view, priceTextFormatter, pdpClickListener)
        }
    }
}
