package settings

import app.cart.notification.CartNotificationPresenter
import kotlinx.coroutines.CoroutineScope
import telveria.CountrySelectionSaver
import telveria.CountryUiModel

/** The shop-selection screen's apply step: stores the chosen shop's app domain and country code. */
class ApplyShopCoroutine(val presenter: CartNotificationPresenter, val shop: CountryUiModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CountrySelectionSaver(presenter.countryRepository, shop).save()
    }
}
