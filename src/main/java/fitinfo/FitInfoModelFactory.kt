package fitinfo

import app.cart3.CartRepository
import kotlinx.coroutines.rx2.await

/** The fit-info sheet's sizes (LoadFitInfoAction): the sizes of the article that the cart holds, loaded again. */
class FitInfoModelFactory(private val cartRepository: CartRepository) {

    class FitInfoSize(val sku: String, val label: String)

    suspend fun getFitInfoSizes(configSku: String): List<FitInfoSize> =
        cartRepository.loadCart().await().campaigns.flatMap { it.items }
            .filter { it.configSku == configSku }
            .map { FitInfoSize(it.simpleSku, it.size) }
}
