/*
 * A singleton tab with the key campaign_catalog, enabled, extending CatalogTab directly rather
 * than CatalogTabType. Any two CampaignCatalog objects compare equal and share one constant hash,
 * so comparisons ignore the inherited key and enabled fields.
 */
package app.catalog2;

public final class CampaignCatalog extends CatalogTab {
    public static final CampaignCatalog CAMPAIGN_CATALOG = new CampaignCatalog("campaign_catalog", true);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CampaignCatalog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1851942337;
    }

    @Override
    public final String toString() {
        return "CampaignCatalog";
    }

    public CampaignCatalog(String key, boolean enabled) {
        super(key, enabled);
    }
}
