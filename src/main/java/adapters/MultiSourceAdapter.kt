package adapters

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.multiadapter.BaseViewHolder
import app.multiadapter.InjectorCompanion
import app.multiadapter.LayoutViewHolderCreator
import de.fenrorel.lounge.R
import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment
import telveria.CountryUiModel
import uimodel.IdentifiableUiModel

/**
 * The first-run country list (TelveRiaFragment): one row per country with its name, the chosen one marked; a tap
 * selects the country through the screen's view model.
 */
fun MultiSourceAdapter(fragment: TelveRiaFragment): InjectorCompanion =
    InjectorCompanion.create(object : LayoutViewHolderCreator(R.layout.item_country) {
        // The countries' item type (CountryUiModel.type).
        override fun viewType(): Int = PrinoTraViewType.SHOP_ITEM.ordinal

        override fun newViewHolder(view: View): BaseViewHolder = object : BaseViewHolder(view) {
            override fun bind(item: IdentifiableUiModel) {
                val country = item as CountryUiModel
                itemView.findViewById<TextView>(R.id.name_text).text = country.countryName
                itemView.findViewById<View>(R.id.selected_icon).isVisible = country.isSelected
                itemView.setOnClickListener { fragment.viewModel.onCountrySelected(country) }
            }
        }
    })
