/*
 * Holds a loyalty membership whose status, tier and benefits are all nullable and default to null;
 * benefits carries the SkipBadElements qualifier.
 */
package de.fenrorel.lounge.customer.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.json.SkipBadElements

@Keep
@JsonClass(generateAdapter = true)
data class LoyaltyMembershipResponse(
    val status: LoyaltyMembershipStatusResponse? = null,
    val tier: LoyaltyMembershipTierResponse? = null,
    @SkipBadElements val benefits: List<LoyaltyBenefitResponse>? = null
)
