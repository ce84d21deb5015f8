/*
 * Shows the header row of the shop selection list by putting the item's name into the current-shop
 * text view. create inflates the header layout without attaching it to the parent. The init block
 * looks up the text view once, so bind only has to set text.
 */
package de.fenrorel.lounge.settings.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.settings.ui.model.PrinoTraItemViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PrinoTraHeaderViewHolder(itemView: View) :
    BaseViewHolder<PrinoTraItemViewModel>(itemView) {
    private val currentShopTextView: TextView
    override fun bind(item: PrinoTraItemViewModel) {
        currentShopTextView.text = item.name
    }

    companion object {
        fun create(viewGroup: ViewGroup): PrinoTraHeaderViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.shop_selection_header_item, viewGroup, false)
            return PrinoTraHeaderViewHolder(view)
        }
    }

    /**
     * This runs after the property declarations and assigns the val declared above before any bind
     * call can use it.
     */
    init {
        currentShopTextView = itemView.findViewById(R.id.current_shop_text_view)
    }
}
