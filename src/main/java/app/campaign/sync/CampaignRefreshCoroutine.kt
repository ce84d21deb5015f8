/*
 * Refreshes one cart entry through the primary helper cast to CartRepository, using the size's
 * simple SKU and the config SKU. It suspends until the refresh finishes and ignores the refreshed
 * value.
 */
package app.campaign.sync

import app.cart3.CartRepository
import app.common.ListItemState
import app.common2.SharedHelper
import kotlinx.coroutines.rx3.await

class CampaignRefreshCoroutine(
    private val sharedHelpers: SharedHelper,
    private val sizeState: ListItemState,
    private val configSku: String
) {
    suspend operator fun invoke() {
        (sharedHelpers.primary as CartRepository).refresh(
            sizeState.simpleSku,
            configSku,
            mi.a_2.c
        ).ignoreElement().await()
    }
}
