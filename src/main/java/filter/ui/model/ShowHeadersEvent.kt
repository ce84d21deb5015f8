/*
 * An event payload that pairs a list of headers with a categories action.
 */
package filter.ui.model

import de.fenrorel.lounge.filters.ui.model.CategoriesAction

data class ShowHeadersEvent(val headers: ArrayList<out Any>, val action: CategoriesAction)
