package app.linkify

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.teltazo.PrinoTraItem2
import app.ui.recycler.BaseViewHolder
import telveria.CountryUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import views.setVisible

/**
 * ViewHolder to setup a country item of the list in [PrinoTraFragment].
 */
class PrinoTraViewHolder(view: View, private val listener: PrinoTraFragment) : BaseViewHolder(view) {

    private val nameView: TextView = view.findViewById(R.id.name)
    private val selectionIndicator: ImageView = view.findViewById(R.id.selection_indicator)

    override fun bind(data: Any) {
        // Data that is not a PrinoTraItem2 throws ClassCastException. Other item kinds leave
        // the row as it was last bound.
        val prinoTraItem = data as PrinoTraItem2
        (prinoTraItem as? CountryUiModel)?.let { country ->
            itemView.isSelected = country.isSelected
            itemView.contentDescription = country.countryName
            // A click only opens the region warning dialog; the selection is not changed here.
            itemView.setOnClickListener { listener.showChangeRegionWarningDialog(country) }
            nameView.text = country.countryName
            selectionIndicator.setVisible(country.isSelected)
        }
    }

    override fun recycle() {
        // Drops the listener so a recycled row no longer reacts to or holds the old country.
        itemView.setOnClickListener(null)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
