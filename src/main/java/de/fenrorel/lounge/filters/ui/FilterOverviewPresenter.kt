/*
 * Loads the campaign's filters for the overview screen and drives its progress, error and content
 * states. Each action first updates the filter view model and then calls fetchFilters.
 * fetchFilters shows progress and routes the data source result to showSuccess or showError.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.catalog.ui.FilterViewModel

class FilterOverviewPresenter : BaseFilterPresenter<FilterView>() {

    override fun fetchFilters(campaignIdentifier: String, filterViewModel: FilterViewModel) {
        showProgress()

        subscribe(
            filterDataSource.getCampaignFilter(campaignIdentifier, filterViewModel),
            ::showSuccess,
            { showError() }
        )
    }

    fun clearAllSelection(campaignIdentifier: String, filterViewModel: FilterViewModel) {
        filterViewModel.allFilters.forEach { it.reset() }
        fetchFilters(campaignIdentifier, filterViewModel)
    }

    fun onMyFilterToggled(viewModel: FilterViewModel, campaignIdentifier: String, switchedOn: Boolean) {
        // When there is no myFilter the assignment is skipped, but filters are still fetched.
        viewModel.myFilter?.switchedOn = switchedOn
        fetchFilters(campaignIdentifier, viewModel)
    }

    private fun showProgress() = view.enableProgress(true)

    fun showSuccess(filterViewModel: FilterViewModel) {
        view.toggleError(false)
        view.enableProgress(false)
        // A null itemCount throws here, inside the success callback, after error and progress have
        // already been turned off.
        view.showTotalItemCount(filterViewModel.itemCount ?: throw NullPointerException())
        view.showFilterOverview(filterViewModel)
    }

    fun showError() {
        view.toggleError(true)
        view.enableProgress(false)
        view.hideFilterOverview()
    }
}
