/*
 * Builds a lookup table from ArticleSource ordinals to case numbers 1 and 2 for a switch over that
 * enum; every other ordinal stays 0.
 */
package app.cart4;

import de.fenrorel.lounge.article.domain.model.ArticleSource;

public abstract class ArticleSourceMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource;

    // Maps ArticleSource ordinals to switch case numbers
    static {
        int[] mapping = new int[ArticleSource.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the table still builds
        // with that slot left 0.
        try {
            mapping[ArticleSource.PDP_COLOR_RECO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ArticleSource.PDP_CATEGORY_RECO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource = mapping;
    }
}
