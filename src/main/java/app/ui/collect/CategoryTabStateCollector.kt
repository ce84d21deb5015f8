package app.ui.collect

import androidx.core.view.isVisible
import app.campaign.ErrorState
import app.campaign.SuccessState
import app.campaign.UpcomingCampaignsHeader
import app.multiadapter.InjectorCompanion
import category.ui.CategoryTabUiState
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import uimodel.IdentifiableUiModel

/**
 * Shows the category tab's state: the progress bar while the first load runs, the full-screen error, a message in a
 * snackbar once (as the compose tab shows it: success or error), and the
 * model's sections in the list's adapters (sticky and top elements, the open campaigns - collapsed while the tab
 * has a collapsed part -, the upcoming campaigns' header, the upcoming campaigns).
 */
class CategoryTabStateCollector(private val fragment: AbstractCategoryTabFragment) : FlowCollector<CategoryTabUiState> {

    override suspend fun emit(value: CategoryTabUiState) {
        val fragment = fragment as CategoryTabFragment
        val binding = fragment.binding
        binding.progressBar.isVisible = value.isLoading
        val error = value.fullscreenError
        if (error != null) {
            binding.eCategoryTabError.text = error
            binding.eCategoryTabError.showRetry()
        } else {
            binding.eCategoryTabError.hideError()
        }
        when (val message = value.snackbarMessage) {
            is SuccessState -> fragment.showMessageDetailed(message.message)
            is ErrorState -> fragment.showMessage(message.message)
        }
        if (value.snackbarMessage != null) fragment.viewModel.stateFlow.update { it.copy(snackbarMessage = null) }
        val model = value.uiModel ?: return
        submit(fragment.lazyFirstHeader.value, model.stickyElementsSection + model.topElementsSection)
        submit(fragment.lazySecondHeader.value, model.collapsedCampaignsSection.ifEmpty { model.openCampaignsSection })
        submit(fragment.lazyThirdHeader.value, if (model.upcomingCampaignsSection.isEmpty()) emptyList() else listOf(UpcomingCampaignsHeader.INSTANCE))
        submit(fragment.lazyItems.value, model.upcomingCampaignsSection)
    }

    private fun submit(adapter: InjectorCompanion, items: List<*>) = adapter.submitList(items.filterIsInstance<IdentifiableUiModel>())
}
