package app.mapping

import com.adjust.sdk.AdjustAttribution
import de.fenrorel.lounge.tracking.attribution.Attribution

/**
 * Maps Adjust's tracker levels onto the attribution's UTM fields, level for level as the older
 * generation's mapping does: network to source, campaign to medium, ad group to campaign and
 * creative to content. Adjust has no keyword level.
 */
object AttributionMapper {
    @JvmStatic
    fun toAttribution(attribution: AdjustAttribution): Attribution = Attribution(
        campaign = attribution.adgroup,
        content = attribution.creative,
        source = attribution.network,
        medium = attribution.campaign,
        keyword = null,
    )
}
