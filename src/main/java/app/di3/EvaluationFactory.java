/*
 * Builds CatalogTracker instances: the caller supplies five flags and a source, and the factory
 * fills in the other collaborators from the component its provider belongs to. Kind 0, which
 * ProviderFactory index 2 uses, expects a ProviderFactory whose delegate is an AppComponent. Any
 * other kind expects a SwitchingViewModelProvider and reads its ViewModelComponent2. The static
 * createDefault substitutes defaults picked by a bit mask and then calls create.
 */
package app.di3;

import app.talvonex.CatalogTracker;
import app.consent2.EventDispatcher;
import inject.ComponentInterface;
import app.loyalty4.LoyaltyOptInView;
import search.QueryIdProvider;
import app.helpers.ImpressionTracker;
import app.helpers.DataHolder;
import app.parcel.ParcelableEntity;
import app.parcel.SemanticArticlesSource;

public final class EvaluationFactory {
    public final ComponentInterface provider;

    public final int kind;

    /**
     * The kind must match the provider's class, because create casts the provider according to the
     * kind.
     */
    public EvaluationFactory(ComponentInterface provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * Each set bit of the mask replaces the matching argument with its default value.
     */
    public static CatalogTracker createDefault(EvaluationFactory evaluationFactory, boolean firstFlag, boolean secondFlag, boolean fourthFlag, int defaultsMask) {
        // Another trace: mask 0 keeps the three given flags, sets thirdFlag true and passes
        // SemanticArticlesSource.INSTANCE. Mask 0x0F makes every flag false, thirdFlag included,
        // and still passes that source.
        SemanticArticlesSource defaultSource = SemanticArticlesSource.INSTANCE;
        // The bits are 1 for firstFlag, 2 for secondFlag, 4 for thirdFlag, 8 for fourthFlag and
        // 0x20 for source. thirdFlag has no parameter: it is true unless bit 4 is set. fifthFlag
        // is always false. A set 0x20 bit gives a null source, and a clear one gives
        // SemanticArticlesSource. For example, mask 0x21 gives firstFlag false, thirdFlag true and
        // source null.
        return evaluationFactory.create((defaultsMask & 1) != 0 ? false : firstFlag, (defaultsMask & 2) != 0 ? false : secondFlag,
                (defaultsMask & 4) == 0, (defaultsMask & 8) != 0 ? false : fourthFlag, false,
                (defaultsMask & 0x20) != 0 ? null : defaultSource);
    }

    /**
     * Both branches pass the same argument list to CatalogTracker. They differ only in where the
     * ScreenFactory and the DataHolder's component come from. The DataHolder always gets a literal
     * 8 as its middle argument.
     */
    public final CatalogTracker create(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, ParcelableEntity source) {
        switch (this.kind) {
            case 0:
                {
                    ProviderFactory providerFactory = (ProviderFactory) this.provider;
                    // In kind 0 the dispatcher, prefetch controller, query id provider and loyalty
                    // callback all come from the ProviderFactory's own app component.
                    EventDispatcher eventDispatcher = (EventDispatcher) providerFactory.component.eventDispatcherProvider.get();
                    AppComponent activityComponent = (AppComponent) providerFactory.delegate;
                    // The ScreenFactory is read from the activity component's
                    // screenFactoryProvider, so it is whatever that provider yields for this
                    // activity.
                    ScreenFactory screenFactory = (ScreenFactory) activityComponent.screenFactoryProvider.get();
                    AppComponent2 activityAppComponent = activityComponent.component;
                    // A new DataHolder is built per tracker from the activity component's app
                    // component, not from providerFactory.component.
                    DataHolder sessionRepository = new DataHolder(activityAppComponent.createAppComponentHolder(), 8,
                            activityAppComponent.createSessionTimestamps());
                    AppComponent2 appComponent2 = providerFactory.component;
                    ImpressionTracker imagePrefetchController = appComponent2.createImagePrefetchController();
                    QueryIdProvider queryIdProvider = appComponent2.queryIdProvider.get();
                    LoyaltyOptInView loyaltyOptInView = (LoyaltyOptInView) appComponent2.loyaltyCallbackProvider.get();
                    return new CatalogTracker(eventDispatcher, screenFactory, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, source,
                            sessionRepository, imagePrefetchController, queryIdProvider, loyaltyOptInView);
                }
            default:
                {
                    SwitchingViewModelProvider switchingProvider = (SwitchingViewModelProvider) this.provider;
                    AppComponent2 appComponent2 = switchingProvider.component;
                    EventDispatcher eventDispatcher = (EventDispatcher) appComponent2.eventDispatcherProvider.get();
                    ViewModelComponent2 viewModelComponent = switchingProvider.viewModelComponent;
                    // Here the ScreenFactory comes from the view-model component's
                    // getRecentArticleLazy().get() instead of an activity-scoped provider.
                    ScreenFactory screenFactory = viewModelComponent.getRecentArticleLazy().get();
                    AppComponent2 viewModelAppComponent = viewModelComponent.appComponent;
                    // As in kind 0, each call builds one DataHolder, here from the view-model
                    // component's app component.
                    DataHolder sessionRepository = new DataHolder(viewModelAppComponent.createAppComponentHolder(), 8,
                            viewModelAppComponent.createSessionTimestamps());
                    ImpressionTracker imagePrefetchController = appComponent2.createImagePrefetchController();
                    QueryIdProvider queryIdProvider = appComponent2.queryIdProvider.get();
                    LoyaltyOptInView loyaltyOptInView = (LoyaltyOptInView) appComponent2.loyaltyCallbackProvider.get();
                    return new CatalogTracker(eventDispatcher, screenFactory, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, source,
                            sessionRepository, imagePrefetchController, queryIdProvider, loyaltyOptInView);
                }
        }
    }
}
