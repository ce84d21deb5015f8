package app.solnomex.campaigns

import app.device.DeviceConfig
import app.image.ImageUrlResolver
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * Holds constructor properties only and declares no methods.
 */
class CampaignTabFactory(
    private val campaignMapper: CampaignListMapper,
    private val watchdog: Watchdog,
    private val featureConfigService: DeviceConfig,
    private val sink: ImageUrlResolver,
)
