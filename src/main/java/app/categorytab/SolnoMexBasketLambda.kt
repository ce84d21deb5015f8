/*
 * Atomically replaces the UI state's expired basket item count with the number the notification
 * delegate reports.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import kotlinx.coroutines.flow.update

internal suspend fun SolnoMexViewModel.solnoMexBasket() {
    uiState.update {
        it.copy(expiredBasketItemsCount = expiredBasketNotificationDelegate.getItemsCountToNotify())
    }
}
