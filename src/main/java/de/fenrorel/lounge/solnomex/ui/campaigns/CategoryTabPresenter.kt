/*
 * Loads one category tab from the data source, shows it on the view, and keeps the view's list of
 * reminded campaigns current. setReminder either opens the catalog page for a campaign that has
 * already started or stores a reminder for it. After each reminder is stored or deleted,
 * getReminderCampaignAction reloads the stored identifiers and passes them to
 * setCampaignReminders. view, resourceProvider and subscribe are inherited from Presenter. Both
 * lateinit fields must be assigned before any method runs, or the first access throws
 * UninitializedPropertyAccessException.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.room.reminder.CampaignReminder
import de.fenrorel.lounge.solnomex.domain.CampaignReminderDataStore
import de.fenrorel.lounge.solnomex.domain.SolnoMexDataSource
import de.fenrorel.lounge.solnomex.ui.model.CampaignBlockViewModel
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError

class CategoryTabPresenter : Presenter<CategoryTabView>() {

    lateinit var solnoMexDataSource: SolnoMexDataSource

    lateinit var reminderDataStore: CampaignReminderDataStore

    /**
     * A null tab shows the generic unknown-error message and starts no load. refresh is passed
     * unchanged to getCategoryTab, and progress is switched off whether the load succeeds or
     * fails.
     */
    fun start(tab: String?, refresh: Boolean) {
        if (tab == null) {
            view.showError(resourceProvider.getString(R.string.error_unknown))
            return
        }

        subscribe(solnoMexDataSource.getCategoryTab(tab, refresh),
                onSuccess = {
                    view.enableProgress(false)
                    view.setModel(it)
                },
                onError = {
                    view.enableProgress(false)
                    onError(it)
                })
    }

    fun setReminder(campaignBlockViewModel: CampaignBlockViewModel) {
        // A start time equal to the current millisecond already counts as started, so the catalog
        // opens and no reminder is stored.
        if (campaignBlockViewModel.campaignStartTimeInMilliseconds <= System.currentTimeMillis()) {
            // Throws NullPointerException if the model has no id, and the next branch does the
            // same for a missing id or title.
            view.showCatalogPage(campaignBlockViewModel.id!!)
        } else {
            reminderEnable(
                    CampaignReminder(
                            campaignBlockViewModel.id!!,
                            campaignBlockViewModel.title!!,
                            campaignBlockViewModel.campaignStartTimeInMilliseconds
                    )
            )
        }
    }

    private fun reminderEnable(reminder: CampaignReminder) {
        subscribe(reminderDataStore.put(reminder),
                onSuccess = {
                    getReminderCampaignAction()
                    view.showReminderSnackBar(reminder.identifier)
                },
                onError = { onError(it) })
    }

    fun reminderDisable(campaignIdentifier: String) {
        subscribe(reminderDataStore.delete(campaignIdentifier),
                onSuccess = { getReminderCampaignAction() },
                onError = { onError(it) })
    }

    internal fun getReminderCampaignAction() {
        val single = reminderDataStore
                .getOnce()
                .map { it.map { it.identifier } }
        subscribe(single,
                onSuccess = { view.setCampaignReminders(it) },
                onError = { onError(it) })
    }
}
