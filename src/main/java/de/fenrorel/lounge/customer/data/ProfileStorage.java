/*
 * Gives read access to the stored loyalty membership status and tier, and extends Action.
 */
package de.fenrorel.lounge.customer.data;

import cleanup.Action;

public interface ProfileStorage extends Action {

    LoyaltyMembershipStatusResponse getLoyaltyMembershipStatus();

    LoyaltyMembershipTierResponse getLoyaltyMembershipTier();
}
