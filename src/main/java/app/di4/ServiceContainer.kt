package app.di4

import app.helpers.AppRepository
import app.helpers.DataHolder
import app.resources2.ResourceText
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * The cart's free-delivery banner use case: messaging is the price formatter of the banner texts.
 */
class ServiceContainer(
    val loyaltyConfig: LoyaltyConfigImpl,
    val customerProfileStorage: CustomerProfileStorageImpl,
    val dataHolder: DataHolder,
    val androidResourceProvider: ResourceText,
    val repositoryTracker: s_2,
    val messaging: AppRepository,
    val watchdog: Watchdog,
)
