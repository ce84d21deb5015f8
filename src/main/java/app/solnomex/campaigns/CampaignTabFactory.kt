/*
 * Carries a CampaignListMapper, a Watchdog, the SolnoMex feature config and an ImageUrlResolver
 * together, with no behavior of its own.
 */
package app.solnomex.campaigns

import app.image.ImageUrlResolver
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class CampaignTabFactory(
    val campaignMapper: CampaignListMapper,
    val watchdog: Watchdog,
    val featureConfigService: SolnoMexConfig,
    val sink: ImageUrlResolver,
)
