/*
 * Suspending wrapper that only calls the view model's refreshProfile.
 */
package app.events4

import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel

internal suspend fun LoyaltyInfoDialogViewModel.refreshProfileSuspend() {
    refreshProfile()
}
