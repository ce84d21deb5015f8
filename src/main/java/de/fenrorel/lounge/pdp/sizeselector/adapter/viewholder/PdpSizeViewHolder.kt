/*
 * Shows one size row. bind stores the item and picks one of four looks from its available quantity
 * and stock status. A tap on the selector view forwards the stored item to SizeClickListener only
 * when its status is AVAILABLE. The colours are resolved from resources on first use. bind must
 * run before any click, because onSizeClick dereferences the stored model.
 */
package de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder

import android.graphics.Paint
import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.sizeselector.SizeClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import zloungex.messageFormat
import de.fenrorel.lounge.core.R as D

class PdpSizeViewHolder private constructor(
    view: View,
    private val sizeClickListener: SizeClickListener,
    private val resourceProvider: AndroidResourceProvider
) : BaseViewHolder<PdpSimpleViewModel>(view) {

    /**
     * Set by bind and read by onSizeClick. It stays null until the first bind, so a click before
     * that would throw.
     */
    private var simpleViewModel: PdpSimpleViewModel? = null
    private val size: TextView by lazy { itemView.findViewById<TextView>(R.id.size_picker_text) }
    private val stockStatus: TextView by lazy { itemView.findViewById<TextView>(R.id.size_picker_stock_status) }

    private val black by lazy {
        ResourcesCompat.getColor(itemView.resources, D.color.lighter_black, null)
    }
    private val grey by lazy {
        ResourcesCompat.getColor(itemView.resources, D.color.light_grey, null)
    }
    private val orange by lazy {
        ResourcesCompat.getColor(itemView.resources, D.color.orange, null)
    }
    /**
     * Every branch resets paintFlags from this base. Otherwise a strike-through set for an earlier
     * item would remain on a recycled holder.
     */
    private val defaultFlags = Paint.ANTI_ALIAS_FLAG

    init {
        itemView.findViewById<View>(R.id.size_picker_selector).setOnClickListener { onSizeClick() }
    }

    override fun bind(item: PdpSimpleViewModel) {
        simpleViewModel = item
        size.text = item.name
        // The branch order matters. The quantity check comes first, so a quantity of 5 shows plain
        // black text with no label whatever the stock status is. Only quantities of 4 or fewer
        // reach the status checks.
        when {
            item.availableQuantity > LOW_STOCK -> {
                size.setTextColor(black)
                size.paintFlags = defaultFlags
                // INVISIBLE rather than GONE keeps the label's space reserved.
                stockStatus.visibility = View.INVISIBLE
                itemView.isEnabled = true
            }

            item.stockStatus == StockStatus.AVAILABLE -> {
                size.setTextColor(black)
                size.paintFlags = defaultFlags
                // The quantity chooses the plural form and is also passed as text to
                // messageFormat. For example, 3 units selects the plural for 3 and passes "3".
                stockStatus.text = messageFormat(
                    resourceProvider.getQuantityString(
                        D.plurals.pdp_stock_left,
                        item.availableQuantity
                    ), item.availableQuantity.toString()
                )
                stockStatus.setTextColor(orange)
                stockStatus.visibility = View.VISIBLE
                itemView.isEnabled = true
            }

            item.stockStatus == StockStatus.RESERVED -> {
                size.setTextColor(grey)
                size.paintFlags = defaultFlags
                stockStatus.setText(D.string.pdp_reserved_label)
                stockStatus.setTextColor(grey)
                stockStatus.visibility = View.VISIBLE
                // The click listener sits on the size_picker_selector child, and onSizeClick
                // checks the status itself before forwarding.
                itemView.isEnabled = false
            }

            else -> {
                // Any other status with 4 or fewer units shows the name greyed out and struck
                // through.
                size.setTextColor(grey)
                size.paintFlags = defaultFlags or Paint.STRIKE_THRU_TEXT_FLAG
                stockStatus.visibility = View.INVISIBLE
                itemView.isEnabled = false
            }
        }
    }

    private fun onSizeClick() {
        // RESERVED and all other statuses are ignored, even when a quantity above LOW_STOCK made
        // the row look enabled.
        if (simpleViewModel!!.stockStatus == StockStatus.AVAILABLE) {
            sizeClickListener.onSizeClicked(simpleViewModel!!)
        }
    }

    companion object {
        /**
         * Rows above this count show no stock label. AVAILABLE rows at or below it show the
         * remaining count in orange.
         */
        private const val LOW_STOCK = 4

        /**
         * Inflates the item layout without attaching it to the parent.
         */
        fun create(
            viewGroup: ViewGroup,
            sizeClickListener: SizeClickListener,
            resourceProvider: AndroidResourceProvider
        ) = PdpSizeViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.pdp_size_picker_item, viewGroup, false),
            sizeClickListener,
            resourceProvider
        )
    }
}
