package de.fenrorel.lounge.settings.ui.model

/**
 * A row of the shop country list: the header with the current shop, or a country to choose. The
 * type picks the view holder.
 */
abstract class PrinoTraItemViewModel(val type: PrinoTraViewType, val name: String)
