package app.article;

import de.fenrorel.lounge.article.data.model.StockStatus;

/**
 * Compact article summary. Its prices are primitive int, so they are never null.
 */
public interface ArticleInfo {
    String getDescription();

    int getOriginalPrice();

    int getSalePrice();

    String getSku();

    StockStatus getStockStatus();

    String getTitle();
}
