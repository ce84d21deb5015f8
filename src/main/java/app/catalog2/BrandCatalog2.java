/*
 * A singleton catalog tab type with the key brand_catalog and enabled set to true. equals treats
 * any two BrandCatalog2 objects as equal whatever their key or flag, and the constant hashCode
 * keeps hashing consistent with that.
 */
package app.catalog2;

public final class BrandCatalog2 extends CatalogTabType {
    public static final BrandCatalog2 BRAND_CATALOG = new BrandCatalog2("brand_catalog", true);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandCatalog2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -355544343;
    }

    @Override
    public final String toString() {
        return "BrandCatalog";
    }

    public BrandCatalog2(String key, boolean enabled) {
        super(key, enabled);
    }
}
