package loyalty.catalog.model;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier;

/**
 * Immutable value pair; equals and hashCode both cover the two fields.
 */
public final class LoyaltyCatalogData {
    public final boolean showTurnOnLoyaltyCta;
    public final LoyaltyTier loyaltyTier;

    public LoyaltyCatalogData(boolean showTurnOnLoyaltyCta, LoyaltyTier loyaltyTier) {
        this.showTurnOnLoyaltyCta = showTurnOnLoyaltyCta;
        this.loyaltyTier = loyaltyTier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoyaltyCatalogData)) {
            return false;
        }
        LoyaltyCatalogData loyaltyCatalogData = (LoyaltyCatalogData) other;
        // loyaltyTier is compared with !=, so only the same instance counts as equal.
        if (showTurnOnLoyaltyCta != loyaltyCatalogData.showTurnOnLoyaltyCta || loyaltyTier != loyaltyCatalogData.loyaltyTier) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null tier hashes as 0; for example (true, null) gives 1231 * 31 = 38161.
        int hashCode = Boolean.hashCode(this.showTurnOnLoyaltyCta) * 31;
        LoyaltyTier loyaltyTier = this.loyaltyTier;
        return hashCode + (loyaltyTier == null ? 0 : loyaltyTier.hashCode());
    }

    @Override
    public final String toString() {
        return "LoyaltyCatalogData(showTurnOnLoyaltyCta=" + this.showTurnOnLoyaltyCta + ", loyaltyTier=" + this.loyaltyTier + ")";
    }
}
