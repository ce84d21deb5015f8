/*
 * Builds a lookup table from each ArticleSource ordinal to a small case number, from 1 to 18, so a
 * switch over an ArticleSource can branch on a dense int. The case numbers follow the order listed
 * below and do not depend on the enum's declaration order.
 */
package app.enums;

import de.fenrorel.lounge.article.domain.model.ArticleSource;

public abstract class ArticleSourceSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource;

    static {
        // The array is sized by the current constant count. Any constant not listed keeps the
        // default 0, which a switch reading this table treats as matching no numbered case.
        int[] sourceMap = new int[ArticleSource.values().length];
        // Each assignment sits in its own try block. If one constant is absent at run time and
        // raises NoSuchFieldError, only that entry is skipped and the rest of the table still gets
        // filled. For example, if TOP_PICKS had ordinal 3, sourceMap[3] would become 1.
        try {
            sourceMap[ArticleSource.TOP_PICKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.TOP_PICKS_CATALOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.CROSS_CAMPAIGN_FILTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.CROSS_CAMPAIGN_BRAND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.RECENT_ARTICLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.CATALOG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.MY_LOUNGE_RECO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.PDP_RECO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.PDP_BRAND_RECO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.PDP_CATEGORY_RECO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.PDP_COLOR_RECO.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.BEST_DEALS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.POPULAR_NEAR_YOU.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.SEARCH_CATALOG.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.SEMANTIC_ARTICLES_CAROUSEL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.SUGGESTED_BRAND.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.TOP_DEALS_CAROUSEL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[ArticleSource.PDP_SIMILAR_ARTICLE_RECO.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        // The static final field is assigned once, after every entry is written, so readers never
        // see a partly filled table.
        $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource = sourceMap;
    }
}
