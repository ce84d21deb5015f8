/*
 * Builds a lookup table from ArticleSource ordinals to case numbers 1 through 7 for a switch over
 * that enum; constants not listed map to 0.
 */
package app.cart4;

import de.fenrorel.lounge.article.domain.model.ArticleSource;

public abstract class ArticleSourceSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource;

    // Maps ArticleSource ordinals to switch case numbers
    static {
        // Sized by the constant count so every ordinal is a valid index; Java zero-fills the
        // array, so 0 means no case.
        int[] mapping = new int[ArticleSource.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one absent constant leaves
        // the others in place; if DEEPLINK were gone, only case 7 would be lost.
        try {
            mapping[ArticleSource.PDP_COLOR_RECO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArticleSource.PDP_CATEGORY_RECO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArticleSource.CATALOG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArticleSource.TOP_PICKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArticleSource.TOP_PICKS_CATALOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArticleSource.CROSS_CAMPAIGN_FILTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArticleSource.DEEPLINK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource = mapping;
    }
}
