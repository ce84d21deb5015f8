/*
 * Builds SearchCatalogTracker instances for a screen name and source given by the caller. The
 * dispatcher, prefetch controller and query id provider come from the provider's app component,
 * and two tracking mappers are built from a second component. Kind 0, which ProviderFactory index
 * 3 uses, takes that second component from the ProviderFactory's AppComponent delegate. Any other
 * kind takes it from a SwitchingViewModelProvider's ViewModelComponent2. EvaluationFactory obtains
 * these factories and passes them into each CatalogTracker.
 */
package app.di3;

import de.fenrorel.lounge.tracking.ga.ScreenNames;
import app.consent2.EventDispatcher;
import inject.ComponentInterface;
import app.pdp.tracking.PdpItemMapper;
import search.QueryIdProvider;
import app.recent.ArticleTrackingMapper;
import app.helpers.AppRepository;
import app.helpers.ImpressionTracker;
import app.tracking3.SearchCatalogTracker;
import app.parcel.ParcelableEntity;
import app.checkout.webview.WebLinkRouter;

public final class ScreenFactory {
    public final ComponentInterface provider;

    /**
     * The kind must match the provider's class, or the cast in create throws ClassCastException.
     */
    public final int kind;

    public ScreenFactory(ComponentInterface provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * screenNames and source pass through to the tracker unchanged; neither is checked for null
     * here.
     */
    public final SearchCatalogTracker create(ScreenNames screenNames, ParcelableEntity source) {
        switch (this.kind) {
            case 0:
                {
                    ProviderFactory providerFactory = (ProviderFactory) this.provider;
                    EventDispatcher eventDispatcher = (EventDispatcher) providerFactory.component.eventDispatcherProvider.get();
                    // The dispatcher, the prefetch controller and, further down, the query id
                    // provider all come from this factory's own app component.
                    AppComponent2 appComponent2 = providerFactory.component;
                    ImpressionTracker imagePrefetchController = appComponent2.createImagePrefetchController();
                    AppComponent activityComponent = (AppComponent) providerFactory.delegate;
                    // createAppComponentHolder and createSessionTimestamps are each called twice,
                    // once for each mapper, rather than shared between PdpItemMapper and
                    // ArticleTrackingMapper.
                    AppComponent2 mapperComponent = activityComponent.component;
                    PdpItemMapper pdpItemMapper = new PdpItemMapper(mapperComponent.createAppComponentHolder(), mapperComponent.createSessionTimestamps());
                    AppComponent2 trackingComponent = activityComponent.component;
                    AppRepository componentHolder = trackingComponent.createAppComponentHolder();
                    WebLinkRouter sessionTimestamps = trackingComponent.createSessionTimestamps();
                    ArticleTrackingMapper articleTrackingMapper = new ArticleTrackingMapper(componentHolder, sessionTimestamps);
                    QueryIdProvider queryIdProvider = appComponent2.queryIdProvider.get();
                    // The argument order puts the two mappers between the prefetch controller and
                    // the caller's screen name and source.
                    return new SearchCatalogTracker(eventDispatcher, imagePrefetchController, pdpItemMapper, articleTrackingMapper, screenNames, source, queryIdProvider);
                }
            default:
                {
                    SwitchingViewModelProvider switchingProvider = (SwitchingViewModelProvider) this.provider;
                    // In this branch the switching provider's component supplies the dispatcher,
                    // prefetch controller and query id provider.
                    AppComponent2 appComponent2 = switchingProvider.component;
                    EventDispatcher eventDispatcher = (EventDispatcher) appComponent2.eventDispatcherProvider.get();
                    ImpressionTracker imagePrefetchController = appComponent2.createImagePrefetchController();
                    // Both mappers read viewModelComponent.appComponent, so their holders and
                    // timestamps come from the view-model scope's graph.
                    ViewModelComponent2 viewModelComponent = switchingProvider.viewModelComponent;
                    AppComponent2 mapperComponent = viewModelComponent.appComponent;
                    PdpItemMapper pdpItemMapper = new PdpItemMapper(mapperComponent.createAppComponentHolder(), mapperComponent.createSessionTimestamps());
                    AppComponent2 trackingComponent = viewModelComponent.appComponent;
                    AppRepository componentHolder = trackingComponent.createAppComponentHolder();
                    WebLinkRouter sessionTimestamps = trackingComponent.createSessionTimestamps();
                    ArticleTrackingMapper articleTrackingMapper = new ArticleTrackingMapper(componentHolder, sessionTimestamps);
                    QueryIdProvider queryIdProvider = appComponent2.queryIdProvider.get();
                    return new SearchCatalogTracker(eventDispatcher, imagePrefetchController, pdpItemMapper, articleTrackingMapper, screenNames, source, queryIdProvider);
                }
        }
    }
}
