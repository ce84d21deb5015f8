/*
 * Creates a product-page recommendation tracker and an article recommendation mapper on each call,
 * taking every dependency from the stored app component. The registry passed to the constructor is
 * stored, but neither method reads it.
 */
package app.di3;

import com.google.android.gms.measurement.internal.z_2;

import cache.SizedCache;
import component.EventListener;
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl;
import app.consent2.EventDispatcher;
import app.featureconfig.FeatureConfigService;
import pdp.listeners.PdpRecommendationListener;
import app.coroutines3.LocaleProvider;
import app.pdp.tracking.PdpItemMapper;
import app.pdp.tracking.PdpRecommendationTracker;
import app.article.ui.ArticleRecoMapper;
import app.resources2.ResourceText;

public final class DomainFactory implements EventListener, PdpRecommendationListener {
    /**
     * This is the source of every dependency both factory methods use.
     */
    public final AppComponent2 component;

    public final ComponentRegistry delegate;

    public DomainFactory(AppComponent2 component, ComponentRegistry delegate) {
        this.component = component;
        this.delegate = delegate;
    }

    /**
     * Each call builds a new PdpItemMapper from the component holder and session timestamps that
     * the app component creates. The dispatcher and locale provider come from the component's
     * providers.
     */
    public final PdpRecommendationTracker createBasketManager() {
        AppComponent2 appComponent2 = this.component;
        return new PdpRecommendationTracker((EventDispatcher) appComponent2.eventDispatcherProvider.get(),
                (LocaleProvider) appComponent2.localeProviderProvider.get(),
                new PdpItemMapper(appComponent2.createAppComponentHolder(), appComponent2.createSessionTimestamps()));
    }

    /**
     * The SizedCache(15) and the ArticlePlusBenefitDomainConverterImpl are created anew on each
     * call, so two mappers built here never share that cache.
     */
    public final ArticleRecoMapper createLoyaltyManager() {
        AppComponent2 appComponent2 = this.component;
        return new ArticleRecoMapper(appComponent2.createArticleCacheProvider(), appComponent2.createAppComponentHolder(),
                appComponent2.createResourceStringProvider(), appComponent2.watchdog.get(),
                (FeatureConfigService) appComponent2.featureConfigServiceProvider.get(), appComponent2.createNotificationsFacade(),
                new ArticlePlusBenefitDomainConverterImpl(), new z_2(23, new SizedCache(15)),
                (ResourceText) appComponent2.resourceTextProvider.get());
    }

}
