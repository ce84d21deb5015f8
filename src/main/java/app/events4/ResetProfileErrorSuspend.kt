/*
 * Clears the refresh error flag, which hides the error view, before calling refreshProfile again.
 */
package app.events4

import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import kotlinx.coroutines.flow.update

internal suspend fun LoyaltyInfoDialogViewModel.resetProfileErrorSuspend() {
    state.update { it.copy(hasProfileRefreshError = false) }
    refreshProfile()
}
