/*
 * Presenter for product recommendations that keeps its collaborators and at most one subscription.
 * On detach, it passes any active subscription to a helper and clears the field before the base
 * class detaches. It also maps article sources to the tracking section used for recommendations.
 */
package pdp.listeners;

import app.pdp.tracking.PdpRecommendationTracker;
import app.helpers.AppRepository;
import app.cart4.BrandArticlesFetcher;
import app.cart4.ProfileDependencies;
import app.ui.base.BasePresenter;
import de.fenrorel.lounge.article.domain.model.ArticleSource;
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public final class RecommendationPresenter extends BasePresenter {
    public Map params;
    public String campaignId;
    public String articleSku;

    public final PdpRecommendationTracker tracker;

    public final AppRepository appRepository;

    public final BrandArticlesFetcher brandArticlesFetcher;

    public final ProfileDependencies profileDependencies;

    /**
     * detachView resets this to null.
     */
    public Disposable subscription;

    public RecommendationPresenter(PdpRecommendationTracker pdpRecommendationTracker, AppRepository appRepository, BrandArticlesFetcher brandArticlesFetcher, ProfileDependencies profileDependencies) {
        this.tracker = pdpRecommendationTracker;
        this.appRepository = appRepository;
        this.brandArticlesFetcher = brandArticlesFetcher;
        this.profileDependencies = profileDependencies;
    }

    @Override
    public final void detachView() {
        Disposable subscription = this.subscription;
        if (subscription != null) {
            com.bumptech.glide.c_2.B(subscription);
        }
        // Cleared so that a later detachView does not hand the same subscription over a second
        // time.
        this.subscription = null;
        super.detachView();
    }

    /**
     * Maps the four recommendation sources to tracking sections; for example, PDP_BRAND_RECO gives
     * BRAND. Any other source returns null, and a null argument throws NullPointerException from
     * the switch.
     */
    public static ItemRecommendedSection toRecommendedSection(ArticleSource articleSource) {
        switch (articleSource) {
            case PDP_RECO:
                return ItemRecommendedSection.ARTICLE;
            case PDP_BRAND_RECO:
                return ItemRecommendedSection.BRAND;
            case PDP_CATEGORY_RECO:
                return ItemRecommendedSection.CATEGORY;
            case PDP_COLOR_RECO:
                return ItemRecommendedSection.COLOR;
            default:
                return null;
        }
    }
}
