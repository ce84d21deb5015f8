/*
 * Refreshes the cart for the chosen sizes. It raises loading, marks the shown sizes against
 * fitInfoOptions, syncs campaign info with the cart repository using the configured SKU, campaign
 * and quantity, then records the outcome in state. An empty cart counts as its own kind of
 * success, not as an error.
 */
package app.dordalix

import de.fenrorel.lounge.cart.domain.EmptyCartDomainException
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import minonia.EmptyCartSuccess
import minonia.Success

class RefreshFitInfoAction(
    private val viewModel: MinoNiaFitInfoViewModel,
) {
    suspend operator fun invoke() = with(viewModel) {
        _state.update { it.copy(isLoading = true) }
        runCatching {
            // A missing model gives an empty size list.
            val eligibleSizes =
                sizeMarker.markExisting(
                    state.value.model?.sizes.orEmpty(),
                    fitInfoOptions,
                )
            cartRepository.syncCampaignInfo(
                sizes = eligibleSizes,
                configSku = params.configSku,
                campaignId = params.campaignId,
                quantity = params.quantity,
            )
        }.onSuccess {
            _state.update { it.copy(isLoading = false, result = Success) }
        }.onFailure { error ->
            if (error is CancellationException) {
                throw error
            }
            // EmptyCartDomainException is reported as EmptyCartSuccess, with loading cleared,
            // rather than passed to showError.
            when (error) {
                is EmptyCartDomainException -> _state.update {
                    it.copy(
                        isLoading = false,
                        result = EmptyCartSuccess,
                    )
                }

                else -> showError(error)
            }
        }
    }
}
