package loyalty.catalog.domain;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier;

/**
 * Holds the saved locals of buildPlusSections (catalog, showTurnOn, tier) between suspensions.
 */
public final class TierLoadContinuation extends Mi.c_2 {

    public final PlusSectionLoader owner;
    public CategoryTab2 catalog;
    public boolean showTurnOn;
    public LoyaltyTier tier;
    public Object result;
    public int label;

    public TierLoadContinuation(PlusSectionLoader plusSectionLoader, Mi.c_2 continuation) {
        super(continuation);
        this.owner = plusSectionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so buildPlusSections reads its state from
        // here rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return PlusSectionLoader.buildPlusSections(owner, null, null, false, TierLoadContinuation.this);
    }

}
