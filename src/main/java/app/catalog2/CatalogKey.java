/*
 * Identifies a catalog by a path string and implements CatalogMarker.
 */
package app.catalog2;

public final class CatalogKey implements CatalogMarker {
    public final String path;

    public CatalogKey(String path) {
        this.path = path;
    }
}
