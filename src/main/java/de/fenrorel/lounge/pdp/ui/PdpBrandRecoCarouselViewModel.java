/*
 * Holds the brand recommendation fetcher given at construction in a final public field, with no
 * other logic.
 */
package de.fenrorel.lounge.pdp.ui;

import pdp.listeners.PdpViewModel;

import app.cart4.BrandArticlesFetcher;

public final class PdpBrandRecoCarouselViewModel extends PdpViewModel {

    public final BrandArticlesFetcher brandRecommendations;

    public PdpBrandRecoCarouselViewModel(BrandArticlesFetcher brandRecommendations) {
        this.brandRecommendations = brandRecommendations;
    }
}
