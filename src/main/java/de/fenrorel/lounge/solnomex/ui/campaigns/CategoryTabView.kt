/*
 * Callbacks the category tab presenter drives: tab model, catalog navigation, reminded campaign
 * identifiers and reminder confirmation.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import de.fenrorel.lounge.solnomex.ui.model.CategoryTabViewModel
import de.fenrorel.lounge.ui.base.BaseView

interface CategoryTabView : BaseView {
    fun setModel(model: CategoryTabViewModel)
    fun showCatalogPage(identifier: String)
    fun setCampaignReminders(identifiers: List<String>)
    fun showReminderSnackBar(identifier: String)
}
