/*
 * Updates the loyalty PDP opt-in counter for the app session, builds LoyaltyPdpData from tier,
 * cart offer and opt-in priority, then rebuilds the PDP model from it.
 */
package pdp.listeners

import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData

private suspend fun PdpPresenter.updateLoyaltyPdpSession() {
    with(updateLoyaltyPdpSession) {
        if (loyaltyConfig.isEnabled() && customerProfileStorage.membershipStatus() == LoyaltyMembershipStatusResponse.ELIGIBLE) {
            // Counts at most two PDP opt-in sessions, once per app session.
            if (loyaltyStorage.isNewAppSession && loyaltyStorage.PdpOptInSession < 2) {
                loyaltyStorage.PdpOptInSession++
                loyaltyStorage.isNewAppSession = false
            }
        }
    }

    loyaltyPdpData = LoyaltyPdpData(
        tier = getLoyaltyPdpData.loyaltyTierProvider.resolveLoyaltyTier(),
        offerInCart = getLoyaltyPdpData.cartOfferProvider.t(),
        optInPriority = with(getLoyaltyPdpData.loyaltySession) {
            if (loyaltyConfig.isEnabled() && customerProfileStorage.membershipStatus() == LoyaltyMembershipStatusResponse.ELIGIBLE) {
                // A counter of 0 or 1 gives HIGH and 2 or more gives LOW; disabled loyalty or a
                // status other than ELIGIBLE gives null.
                if (loyaltyStorage.PdpOptInSession < 2) LoyaltyPdpData.TurnOnPriority.HIGH else LoyaltyPdpData.TurnOnPriority.LOW
            } else {
                null
            }
        }
    )

    // Runs last so the model is built with the new loyaltyPdpData.
    buildPdpModel()
}
