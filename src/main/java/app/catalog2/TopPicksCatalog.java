/*
 * A singleton catalog tab type with the key top_picks_catalog and enabled set to false. equals
 * treats any two TopPicksCatalog objects as equal regardless of key or flag, which matches the
 * constant hashCode.
 */
package app.catalog2;

public final class TopPicksCatalog extends CatalogTabType {
    public static final TopPicksCatalog TOP_PICKS_CATALOG = new TopPicksCatalog("top_picks_catalog", false);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopPicksCatalog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 772642137;
    }

    @Override
    public final String toString() {
        return "TopPicksCatalog";
    }

    public TopPicksCatalog(String key, boolean enabled) {
        super(key, enabled);
    }
}
