/*
 * Binds the cart repository, feature config and watchdog. Its Debouncer uses the cart cache
 * refresh interval, read once from CartConfig at construction.
 */
package app.cart3

import app.featureconfig.FeatureConfigService
import app.timing.Debouncer
import de.fenrorel.lounge.cart.config.CartConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class CartModule(
    val cartService: CartRepository,
    val featureService: FeatureConfigService,
    val watchdog: Watchdog,
) : CartModuleBinding {
    val debounce =
        Debouncer(featureService.loadFeatureConfig(CartConfig).cartCacheRefreshInterval)
}
