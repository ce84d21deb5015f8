/*
 * Value holder for two packed long colors, one for the original price and one for the sale price,
 * with equality and text form defined through Brushes.
 */
package article.ui;

import graphics.Brushes;

public final class ArticlePriceColors {
    public final long originalPrice;
    public final long salePrice;

    public ArticlePriceColors(long originalPrice, long salePrice) {
        this.originalPrice = originalPrice;
        this.salePrice = salePrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArticlePriceColors)) return false;
        ArticlePriceColors that = (ArticlePriceColors) other;
        // Each field is compared with Brushes.areEqual rather than plain ==, and both must match.
        return Brushes.areEqual(this.originalPrice, that.originalPrice) && Brushes.areEqual(this.salePrice, that.salePrice);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the original color's hash plus the sale color's hash, so swapping
        // the two colors generally changes it.
        return 31 * Long.hashCode(originalPrice) + Long.hashCode(salePrice);
    }

    @Override
    public String toString() {
        return "ArticlePriceColors(originalPrice=" + Brushes.describe(originalPrice) + ", salePrice=" + Brushes.describe(salePrice) + ")";
    }
}
