/*
 * Fills two lookup arrays at class load. SortType gets SAVINGS 1, PRICE_ASC 2, PRICE_DESC 3,
 * RELEVANCE 4. ArticleSource gets SEARCH_CATALOG 1, SUGGESTED_BRAND 2, SEMANTIC_ARTICLES_CAROUSEL
 * 3. Every other ordinal keeps 0.
 */
package app.talvonex;

import de.fenrorel.lounge.article.domain.model.ArticleSource;
import de.fenrorel.lounge.catalog.model.SortType;

/**
 * Switch maps from {@link SortType} and {@link ArticleSource} ordinals to case indices.
 */
public abstract class SortArticleSourceMap {
    public static final int[] $SwitchMap$de$zalando$lounge$catalog$model$SortType;
    public static final int[] $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource;

    static {
        int[] is = new int[SortType.values().length];
        // Each entry has its own try, so a missing constant raises NoSuchFieldError and leaves
        // only its own slot at 0.
        try {
            is[SortType.SAVINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SortType.PRICE_ASC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SortType.PRICE_DESC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SortType.RELEVANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$catalog$model$SortType = is;
        // Other ArticleSource constants, such as CATALOG, stay 0 in this array, whereas
        // ArticleSourceMap gives CATALOG case 3.
        int[] is1 = new int[ArticleSource.values().length];
        try {
            is1[ArticleSource.SEARCH_CATALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ArticleSource.SUGGESTED_BRAND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ArticleSource.SEMANTIC_ARTICLES_CAROUSEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource = is1;
    }
}
