/*
 * Moshi model for a related article, keyed by sku, with a color key and stock status that may be
 * null.
 */
package de.fenrorel.lounge.article.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class SimilarArticle {
    private final Integer colorKey;

    private final String sku;

    private final StockStatus stockStatus;

    public SimilarArticle(String sku, Integer colorKey, StockStatus stockStatus) {
        this.sku = sku;
        this.colorKey = colorKey;
        this.stockStatus = stockStatus;
    }

    public final Integer getColorKey() {
        return this.colorKey;
    }

    public final String getSku() {
        return this.sku;
    }

    public final StockStatus getStockStatus() {
        return this.stockStatus;
    }
}
