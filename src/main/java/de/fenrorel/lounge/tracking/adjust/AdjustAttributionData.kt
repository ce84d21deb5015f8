/*
 * Converts an Adjust SDK attribution into the app's Attribution, passing ad group, creative,
 * network and campaign.
 */
package de.fenrorel.lounge.tracking.adjust

import com.adjust.sdk.AdjustAttribution
import de.fenrorel.lounge.tracking.Attribution

fun AdjustAttribution.toAttribution(): Attribution {
    return Attribution(
        adgroup,
        creative,
        network,
        campaign
    )
}
