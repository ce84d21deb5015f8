/*
 * Shows one selectable country row in the shop selection list and reports taps on it. bind stores
 * the CountryViewModel it receives, shows its name and shows the tick mark only when that country
 * is selected. The click listener set in init reads the stored model when tapped, so a tap reports
 * whichever country the row last showed. create inflates the row layout and passes the given
 * listener in.
 */
package de.fenrorel.lounge.settings.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.telveria.ui.CountryViewModel
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.settings.ui.PrinoTraClickListener
import de.fenrorel.lounge.settings.ui.model.PrinoTraItemViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PrinoTraItemViewHolder(
    itemView: View,
    prinoTraClickListener: PrinoTraClickListener
) :
    BaseViewHolder<PrinoTraItemViewModel>(itemView) {
    /**
     * This stays null until bind receives a CountryViewModel, so tapping a row that was never
     * bound to a country passes null to the listener.
     */
    private var countryViewModel: CountryViewModel? = null
    private val countryTextView: TextView
    private val tickMarkImg: ImageView
    override fun bind(item: PrinoTraItemViewModel) {
        // Items of any other PrinoTraItemViewModel type leave this row's views untouched.
        if (item is CountryViewModel) {
            countryViewModel = item
            countryTextView.text = item.name
            val isShopSelected: Boolean = item.isSelected
            // GONE, unlike INVISIBLE, makes the tick take no space on unselected rows.
            val imageViewVisibility = if (isShopSelected) View.VISIBLE else View.GONE
            tickMarkImg.visibility = imageViewVisibility
        }
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            onClickListener: PrinoTraClickListener
        ): PrinoTraItemViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.shop_selection_item, viewGroup, false)
            return PrinoTraItemViewHolder(view, onClickListener)
        }
    }

    init {
        countryTextView = itemView.findViewById(R.id.shop_country_text_view)
        tickMarkImg = itemView.findViewById(R.id.tick_mark_image_view)
        // One listener serves the holder for its whole life. Because it reads countryViewModel at
        // tap time, it follows each rebind when the row is reused.
        itemView.setOnClickListener {
            prinoTraClickListener.onShopItemSelected(
                countryViewModel
            )
        }
    }
}
