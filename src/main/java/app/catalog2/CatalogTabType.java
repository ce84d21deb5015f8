/*
 * Abstract tab base that forwards key and enabled to CatalogTab.
 */
package app.catalog2;

public abstract class CatalogTabType extends CatalogTab {

    public CatalogTabType(String key, boolean enabled) {
        super(key, enabled);
    }
}
