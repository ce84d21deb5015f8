/*
 * Adds to the base filter contract the calls that fill the category list and toggle showing
 * per-item counts.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.filters.ui.model.CategoriesViewModelData

interface CategoriesFilterView : BaseFilterView {

    fun showCategories(categoriesViewModelList: List<CategoriesViewModelData>)

    fun setIsFilterCountTestParticipant(isFilterCountTestParticipant: Boolean)
}
