/*
 * Maps ArticleSource ordinals to case numbers once, at class load: LAST_EXPIRED_CART 1,
 * RECENT_ARTICLE 2, CATALOG 3, and 0 for every other source.
 */
package app.sizepicker;

import de.fenrorel.lounge.article.domain.model.ArticleSource;

/**
 * Switch map from {@link ArticleSource} ordinals to case indices.
 */
public abstract class ArticleSourceMap {
    public static final int[] $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource;

    static {
        // Each assignment sits in its own try, so one absent constant does not stop the others
        // from being filled.
        int[] is = new int[ArticleSource.values().length];
        try {
            is[ArticleSource.LAST_EXPIRED_CART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ArticleSource.RECENT_ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ArticleSource.CATALOG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource = is;
    }
}
