/*
 * A singleton catalog tab type with the key category_catalog and enabled set to true. equals
 * treats any two CategoryCatalog2 objects as equal regardless of key or flag, and the constant
 * hashCode stays consistent with that.
 */
package app.catalog2;

public final class CategoryCatalog2 extends CatalogTabType {
    public static final CategoryCatalog2 CATEGORY_CATALOG = new CategoryCatalog2("category_catalog", true);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryCatalog2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -122588796;
    }

    @Override
    public final String toString() {
        return "CategoryCatalog";
    }

    public CategoryCatalog2(String key, boolean enabled) {
        super(key, enabled);
    }
}
