/*
 * Handles clicks for several screens with one View.OnClickListener, choosing a handler by the
 * integer key. Each branch casts header and target to the types it needs, so the key must be
 * paired with matching objects when the listener is built; a mismatch throws ClassCastException
 * only when the view is clicked. Keys 0 to 3, 9 and 10 have handlers, and a click with any other
 * key does nothing.
 */
package pdp.listeners

import android.view.View
import androidx.core.view.isVisible
import app.catalog3.CatalogItemViewHolder
import app.catalog.binding.ProductDetailCareItemBinding
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.tracking.ga.EventElement
import app.catalog.uimodel.EnergyLabelInfoUiModel
import filter.ui.model.SizeFilterValueListItem
import app.filters2.SizeFilterFragment
import androidx.lifecycle.viewModelScope
import app.confirmpassword.ConfirmPasswordUiState
import app.confirmpassword.submitConfirmPassword
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.impl.feature.databinding.ConfirmPasswordFragmentBinding
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordFragment
import kotlinx.coroutines.flow.update

/**
 * Shared click listener; [key] selects which screen handler runs with [header] and [target].
 */
class ActionClickListener(
    val header: Any,
    val key: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (key) {
            /**
             * Care item
             */
            0 -> {
                header as ProductDetailCareItemBinding
                // The state is read before toggling, and this one value drives both the new
                // visibility and the tracking choice: hidden text (false) becomes shown and the
                // dropdown expands, while shown text (true) becomes hidden and it collapses.
                val visible = header.pdpCareTextView.isVisible
                header.pdpCareTextView.isVisible = !visible
                header.careDropdown.setExpanded(!visible)
                (target as ProductDetailBinder).uiModel.also {
                    // Tracking runs after the toggle above, for the model that the rows show.
                    with(target.pdpTracker) {
                        // A false value here means this click just expanded the item, so the
                        // expand event is sent; otherwise the collapse event is sent.
                        if (!visible)
                            trackProductDetail(
                                "pdp_flyout_careExpand|PDP|Flyout|Event - PDP - Flyout",
                                product = it
                            )
                        else
                            trackProductDetail(
                                "pdp_flyout_careCollapse|PDP|Flyout|Event - PDP - Flyout",
                                product = it
                            )
                    }
                    // Only an expansion also calls trackExpand with the model's configSku; a
                    // collapse is tracked only by the call above.
                    if (!visible)
                        target.pdpTracker.trackExpand(
                            EventElement.CARE_FLYOUT,
                            it.configSku
                        )
                }
            }

            // Key 1 passes the clicked model straight to the fragment.
            1 -> (header as PdpFragment).onRecommendationClicked(target as EnergyLabelInfoUiModel)

            // The header callback runs first, and the alert is hidden after it.
            2 -> {
                (header as () -> Unit).invoke()
                (target as InlineAlertView).isVisible = false
            }

            // Key 3 does the same as key 1, but through the view holder's listener instead of a
            // fragment.
            3 -> (header as CatalogItemViewHolder).listener.onRecommendationClicked(target as EnergyLabelInfoUiModel)

            /**
             * Size Filter Item Click Listener
             */
            9 -> {
                // Key 9 sends the clicked size item to the fragment's view model, passing true as
                // the second argument.
                val sizeFragment = header as SizeFilterFragment
                val sizeFilterItem = target as SizeFilterValueListItem
                val sizeFilterViewModel = sizeFragment.viewModel
                sizeFilterViewModel.toggleOption(sizeFilterItem, true)
            }
            /**
             * Password confirmation: submits when the trimmed password has at least 6 characters
             */
            10 -> {
                val confirmPasswordFragment = header as ConfirmPasswordFragment
                val viewModel = confirmPasswordFragment.viewModel
                val authenticationType = confirmPasswordFragment.authenticationType
                val passwordField = target as ConfirmPasswordFragmentBinding
                // A null text becomes an empty string, which fails the length check below and
                // shows the error state.
                val password = passwordField.view2.getText().orEmpty()
                val uiState = viewModel.mutableUiState
                // Only the trimmed length is checked, but the untrimmed password is submitted. For
                // example, "  abc12  " trims to 5 characters and gets the error.
                if (password.trim().length >= 6) {
                    // update copies the current state with only isLoading changed, and it runs
                    // before the coroutine is launched, so loading is set first.
                    uiState.update { it.copy(isLoading = true) }
                    viewModel.launchSafely(viewModel.viewModelScope) {
                        submitConfirmPassword(viewModel, authenticationType, password)
                    }
                } else {
                    // The whole state is replaced, so every field except errorMessage takes its
                    // constructor default.
                    uiState.value = ConfirmPasswordUiState(
                        errorMessage = viewModel.resourceProvider.getString(R.string.pdp_login_wrong_password)
                    )
                }
            }
        }
    }
}
