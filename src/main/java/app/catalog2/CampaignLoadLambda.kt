/*
 * Loads the first page of a campaign catalog off the main thread and routes the outcome into the
 * view model. The load reads the view model's current campaign id, filters, sort and gender, and
 * runs the page loader on the IO dispatcher. A successful result either switches to a fallback
 * campaign or is shown; a failure becomes a UI action or an error. The cancel handler is told of
 * every outcome that is not a cancellation.
 */
package app.catalog2

import app.catalog.CatalogPageLoader as ProductListLoader
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.ExclusiveBenefitUiModel
import androidx.lifecycle.viewModelScope
import de.fenrorel.lounge.catalog.domain.CampaignExpiredDomainException
import de.fenrorel.lounge.catalog.domain.CampaignNotFoundDomainException
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import app.coroutines.CancelHandler

internal suspend fun CoroutineScope.loadCampaign(
    viewModel: CampaignCatalogViewModel,
    refresh: Boolean,
    stateHolder: CancelHandler,
    keepPosition: Boolean
) {
    with(viewModel.campaignRepository) {
        val result = runCatching {
            // A missing campaign id fails here and lands in the generic error branch below, where
            // it is logged and shown.
            val campaignId = requireNotNull(viewModel.campaignId)
            val filterUiModel = viewModel.filterUiModel
            val sortType = viewModel.sortType
            val gender = viewModel.gender
            withContext(dispatchers.io) {
                // Always requests page 0; an unset sort or gender falls back to DEFAULT and
                // FEMALE.
                ProductListLoader(
                    repository = this@with,
                    searchQuery = campaignId,
                    filters = filterUiModel,
                    sortType = sortType ?: SortType.DEFAULT,
                    pageNumber = 0,
                    gender = gender ?: UserGender.FEMALE,
                    source = ""
                )(this)
            }
        }
        result.onSuccess {
            if (refresh) viewModel.startLoading()
            val fallbackCampaign = it.metaData
            val fallbackCampaignId = fallbackCampaign?.campaignIdentifier
            // If the response names a different campaign, the id is switched to it and the catalog
            // is reset instead of showing this result. For example, a request for A answered with
            // metadata for B sets the id to B.
            if (fallbackCampaign != null && fallbackCampaignId != null && fallbackCampaignId != viewModel.campaignId) {
                stateHolder.tracker.putBoolean("campaign.is_fallback", true)
                stateHolder.onSuccess(it)
                viewModel.campaignId = fallbackCampaignId
                viewModel.resetCatalog()
            } else {
                stateHolder.onSuccess(it)
                viewModel.onCatalogLoaded(it, keepPosition)
                it.metaData
                    ?.loyaltyCampaignBenefit
                    ?.let { benefit ->
                        val type = when (benefit) {
                            is EarlyAccessBenefitUiModel -> LoyaltyBenefitType.EARLY_ACCESS
                            is ExclusiveBenefitUiModel -> LoyaltyBenefitType.EXCLUSIVE
                        }
                        // This is launched in the view model's scope, so the benefit config update
                        // is not tied to this load's coroutine.
                        viewModel.launchSafely(viewModel.viewModelScope) { viewModel.configProvider.update(type) }
                    }
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            if (throwable is CancellationException) throw throwable
            when (throwable) {
                is CampaignNotFoundDomainException -> {
                    // Hands the current id to the screen as an action to open the campaign by
                    // identifier.
                    val campaignId = requireNotNull(viewModel.campaignId)
                    viewModel.uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            action = OpenCampaignByIdentifierAction(campaignIdentifier = campaignId)
                        )
                    }
                }
                is CampaignExpiredDomainException    -> {
                    viewModel.uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            action = CampaignExpiredAction
                        )
                    }
                }
                else                                 -> {
                    viewModel.logLoadError(throwable)
                    viewModel.showError(throwable)
                }
            }
            stateHolder.onError(throwable)
        }
    }
}
