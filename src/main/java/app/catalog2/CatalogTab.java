/*
 * Base of the catalog tabs, holding a key and an enabled flag.
 */
package app.catalog2;

public abstract class CatalogTab {
    public boolean enabled;
    public Object key;

    public CatalogTab(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    /**
     * Leaves key null and enabled false.
     */
    public CatalogTab() {}
}
