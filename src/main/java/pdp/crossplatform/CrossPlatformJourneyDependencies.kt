/*
 * Groups the feature config service, customer profile storage and watchdog, giving config lookup,
 * stored profile data and error reporting.
 */
package pdp.crossplatform

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class CrossPlatformJourneyDependencies(
    val configService: FeatureConfigService,
    val customerProfileStorage: CustomerProfileStorageImpl,
    val watchdog: Watchdog,
)
