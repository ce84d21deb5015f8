/*
 * Holds the article recommendation dependency given at construction in a final public field, with
 * no other logic.
 */
package de.fenrorel.lounge.pdp.ui;

import pdp.listeners.PdpViewModel;

import app.cart4.ProfileDependencies;

public final class PdpArticleRecoCarouselViewModel extends PdpViewModel {

    public final ProfileDependencies articleRecommendations;

    public PdpArticleRecoCarouselViewModel(ProfileDependencies articleRecommendations) {
        this.articleRecommendations = articleRecommendations;
    }
}
