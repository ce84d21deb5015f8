/*
 * Builds two ordinal-to-case lookup tables. One covers three SolnoMexBlockType constants, with
 * cases 1 to 3. The other covers RecommendationCarouselType, where only SEMANTIC_ARTICLES is
 * listed.
 */
package app.lounge.actions;

import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker;
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType;

public abstract class SolnoMexSwitchMaps {
    public static final int[] $SwitchMap$de$zalando$lounge$solnomex$ui$model$SolnoMexBlockType;
    public static final int[] $SwitchMap$de$zalando$lounge$solnomex$tracking$RecommendedArticlesCarouselTracker$RecommendationCarouselType;

    static {
        // Block types not listed keep 0. A NoSuchFieldError on one name skips only that entry.
        int[] blockTypeMap = new int[SolnoMexBlockType.values().length];
        try {
            blockTypeMap[SolnoMexBlockType.BEST_DEAL_CAROUSEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            blockTypeMap[SolnoMexBlockType.POPULAR_NEAR_YOU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            blockTypeMap[SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$zalando$lounge$solnomex$ui$model$SolnoMexBlockType = blockTypeMap;
        // With a single entry, every carousel type except SEMANTIC_ARTICLES reads 0 from this
        // table.
        int[] carouselTypeMap = new int[RecommendedArticlesCarouselTracker.RecommendationCarouselType.values().length];
        try {
            carouselTypeMap[RecommendedArticlesCarouselTracker.RecommendationCarouselType.SEMANTIC_ARTICLES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Published only after its one entry is written.
        $SwitchMap$de$zalando$lounge$solnomex$tracking$RecommendedArticlesCarouselTracker$RecommendationCarouselType = carouselTypeMap;
    }
}
