/*
 * Binds a CountryViewModel to a list row, showing the country name and displaying the selection
 * image only for the selected country.
 */
package de.fenrorel.lounge.telveria.ui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.telveria.ui.CountryViewModel
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class TelveRiaViewHolder(
    itemView: View,
) : BaseViewHolder<CountryViewModel>(itemView) {

    private val countryNameTextView: TextView = itemView.findViewById(R.id.country_selection_name)
    private val selectedImageView: ImageView = itemView.findViewById(R.id.country_selection_selected_image)

    override fun bind(item: CountryViewModel) {
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the image.
        selectedImageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE

        countryNameTextView.text = item.countryName
        // Embedding appDomainId gives each row a distinct content description.
        countryNameTextView.contentDescription = "country_name_text_view_${item.appDomainId}"
    }
}
