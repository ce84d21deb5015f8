/*
 * A singleton tab with the key search_catalog and enabled set to false, extending CatalogTab
 * directly. Any two SearchCatalog objects compare equal with one constant hash, regardless of key
 * or flag.
 */
package app.catalog2;

public final class SearchCatalog extends CatalogTab {
    public static final SearchCatalog SEARCH_CATALOG = new SearchCatalog("search_catalog", false);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchCatalog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1708148697;
    }

    @Override
    public final String toString() {
        return "SearchCatalog";
    }

    public SearchCatalog(String key, boolean enabled) {
        super(key, enabled);
    }
}
