/*
 * Inflates country_selection_item_layout holders and keeps the single-choice selection inside the
 * rows' own isSelected flags, which the presenter also sets when loading.
 */
package de.fenrorel.lounge.telveria.ui.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.telveria.ui.CountryViewModel
import de.fenrorel.lounge.telveria.ui.viewholder.TelveRiaViewHolder
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class CountryChooseAdapter(itemList: List<CountryViewModel>) :
        BaseRecyclerViewAdapter<CountryViewModel, TelveRiaViewHolder>(itemList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelveRiaViewHolder {
        val itemView = inflate(R.layout.country_selection_item_layout, parent)
        return TelveRiaViewHolder(itemView)
    }

    fun getSelectedCountryViewModel() = items.firstOrNull { it.isSelected }

    /**
     * Only the first selected row is cleared. If getItemOrNull returns null for the position, no
     * row stays selected. All rows are redrawn because both the old and the new row changed.
     */
    fun setAppDomainId(position: Int) {
        val selected = getSelectedCountryViewModel()
        selected?.isSelected = false
        getItemOrNull(position)?.isSelected = true
        notifyDataSetChanged()
    }
}
