/*
 * Boolean experiment spec keyed "similar_articles_carousel_pdp", reachable only through INSTANCE
 * because its constructor is private.
 */
package de.fenrorel.lounge.pdp.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class SimilarArticlesPdpCarouselExperiment extends BooleanExperimentSpecs {

    public static final SimilarArticlesPdpCarouselExperiment INSTANCE = new SimilarArticlesPdpCarouselExperiment();

    private SimilarArticlesPdpCarouselExperiment() {
        super("similar_articles_carousel_pdp", 14);
    }

}
