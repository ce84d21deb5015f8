package plusstatus

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.plus.config.PlusConfig

/** The signed-in customer's plus status, read from the stored profile on each call. */
class PlusStatusProvider(
    private val customerProfileStorage: CustomerProfileStorageImpl,
    val checkoutConfig: PlusCheckoutConfig,
) {

    fun isPlusMember(): Boolean = customerProfileStorage.getCustomerProfile()?.isPlusMember() == true
}

/** Where the subscription is bought: on the shop's web payment selection when the plus config names its page. */
class PlusCheckoutConfig(private val featureService: FeatureConfigService) {

    fun isExternalCheckoutEnabled(): Boolean =
        featureService.loadFeatureConfig(PlusConfig).paymentSelectionUrlPartial != null
}
