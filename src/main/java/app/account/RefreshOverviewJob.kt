/*
 * Suspends on the view model's handleAction for one address item and returns its result.
 */
package app.account

import app.address.AddressItem
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel

class RefreshOverviewJob(
    private val owner: UserAccountOverviewViewModel,
    private val data: AddressItem
) {
    suspend operator fun invoke() = owner.handleAction(data)
}
