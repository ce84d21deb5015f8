package loyalty.catalog.domain;

import app.solnomex.miravio.CampaignBlockProvider;

/**
 * Holds the saved catalog and label of loadCatalog between suspensions.
 */
public final class CatalogLoadContinuation extends Mi.c_2 {
    public final CampaignBlockProvider owner;
    public CategoryTab2 catalog;
    public Object result;
    public int label;

    public CatalogLoadContinuation(CampaignBlockProvider campaignBlockProvider, Mi.c_2 continuation) {
        super(continuation);
        this.owner = campaignBlockProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call; loadCatalog takes its state from this object, not the
        // null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCatalog(null, CatalogLoadContinuation.this);
    }
}
