/*
 * Callbacks from filter overview rows: a tapped filter type, and changes to the my-filter switch.
 */
package de.fenrorel.lounge.filters.adapter

import de.fenrorel.lounge.filters.ui.model.BaseFilterTypeViewModel

interface FilterOverviewListener {

    fun onOverviewItemClicked(item: BaseFilterTypeViewModel)

    fun onMyFilterToggled(isChecked: Boolean)

}
