/*
 * Maps enum ordinals to case numbers: FilterType Color maps to 1, Category to 2, and every other
 * ordinal to 0. The MediaType table is sized to the enum but gets no entries, so it holds 0 for
 * every ordinal. Catching NoSuchFieldError lets the table still build if a constant is missing at
 * runtime.
 */
package app.enummap;

import de.fenrorel.lounge.article.data.model.FilterType;
import de.fenrorel.lounge.article.data.model.MediaType;

public abstract class ArticleEnumSwitchMaps {

    public static final int[] $SwitchMap$de$zalando$lounge$article$data$model$MediaType = new int[MediaType.values().length];
    public static final int[] $SwitchMap$de$zalando$lounge$article$data$model$FilterType;

    static {
        int[] filterTypes = new int[FilterType.values().length];
        try {
            filterTypes[FilterType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterTypes[FilterType.Category.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$zalando$lounge$article$data$model$FilterType = filterTypes;
    }
}
