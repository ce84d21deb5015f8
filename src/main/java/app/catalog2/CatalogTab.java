package app.catalog2;

/**
 * The no-argument constructor leaves key null and enabled false.
 */
public abstract class CatalogTab {
    public boolean enabled;
    public Object key;

    public CatalogTab(String str, boolean z) {
        this.key = str;
        this.enabled = z;
    }

    public CatalogTab() {}
}
