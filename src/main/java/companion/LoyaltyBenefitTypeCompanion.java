package companion;

/** The companion object of LoyaltyBenefitType; it has no members. */
public final class LoyaltyBenefitTypeCompanion {
}
