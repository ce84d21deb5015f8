/*
 * Turns on loyalty consent and posts the outcome as an event in the view model's UI state. The
 * opt-in call runs on the IO context inside runCatching. On success, work handed to viewModelScope
 * refreshes the customer profile and posts a success event. On failure, the error is logged and a
 * failed event with a readable message is posted. Cancellation is rethrown at each step rather
 * than reported.
 */
package app.loyalty.ui2

import androidx.lifecycle.viewModelScope
import app.helpers.AppRepository
import app.helpers.TaggedWrapper
import app.loyalty3.TurnOnPlusFailedEvent
import app.loyalty3.TurnOnPlusSuccessEvent
import app.resources2.ResourceText
import app.security.UiHelpers
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.loyalty.data.ConsentStatus
import de.fenrorel.lounge.loyalty.data.LoyaltyApi
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Grants the loyalty consent and reports the outcome through the UI state.
class PlusActivationAction(private val viewModel: LoyaltyFreeDeliveryBottomSheetViewModel) {
    /**
     * The success work is handed to launchSafely, so it may finish after this call returns.
     */
    suspend operator fun invoke() {
        runCatching {
            withContext(viewModel.stringProvider.io) {
                // Any exception thrown while awaiting optIn with GRANTED becomes the Result
                // failure that the handlers below act on.
                UiHelpers.awaitCallback((viewModel.database.delegate as LoyaltyApi).optIn(ConsentStatus.GRANTED))
            }
        }.onFailure {
            // Rethrowing leaves the chain here, so a cancelled opt-in is neither logged nor shown
            // as failed.
            if (it is CancellationException) throw it
        }.onSuccess {
            viewModel.launchSafely(viewModel.viewModelScope) {
                runCatching {
                    // A failed refresh is swallowed, so the success event is still posted even if
                    // the profile could not be refreshed.
                    viewModel.refreshCustomerProfileUseCase()
                }.onFailure {
                    if (it is CancellationException) throw it
                }

                // The message embeds the free-delivery minimum order value, formatted as a price
                // after toInt() drops any fraction (29.9 becomes 29). If there is no benefit or no
                // value, an empty string is used instead.
                viewModel.uiState.update {
                    it.copy(
                        event = TurnOnPlusSuccessEvent(
                            title = (viewModel.priceFormatter.a_3 as ResourceText).getString(R.string.loyalty_free_delivery_modal_toast_success_header),
                            message = (viewModel.priceFormatter.a_3 as ResourceText).getFormattedString(
                                R.string.loyalty_free_delivery_modal_toast_success_text,
                                (viewModel.priceFormatter.d as CustomerProfileStorageImpl).getLoyaltyFreeDeliveryBenefit()?.minimumOrderValue
                                    ?.let { minimumOrderValue -> (viewModel.priceFormatter.c as AppRepository).formatPrice(minimumOrderValue.toInt()) }
                                    ?.toString().orEmpty()
                            )
                        )
                    )
                }
            }
        }.onFailure { error ->
            viewModel.watchdog.error("Turning on Plus failed.", error)
            // Sets the state's event to the failure, whose text comes from errorMessage for this
            // error.
            viewModel.uiState.update {
                it.copy(
                    event = TurnOnPlusFailedEvent(
                        message = (viewModel.priceFormatter.b as TaggedWrapper).errorMessage(error)
                    )
                )
            }
        }
    }
}
