/*
 * Pairs an Adjust partner with whether data may be shared with it.
 */
package app.consent.tracking

import de.fenrorel.lounge.tracking.tool.AdjustPartner

data class AdjustPartnerSharing(
    val partner: AdjustPartner,
    val enabled: Boolean,
)
