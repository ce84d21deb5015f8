/*
 * Builds object graphs by hand from the providers and create methods of the AppComponent2 held in
 * module. Each create method calls constructors directly, reads shared objects through provider
 * get() and casts them to the type the constructor needs. Nested parts come from sibling create
 * methods. Nothing is cached in this class, so sibling builders such as createMetricsTracker,
 * createFilterApi and createFilterConverter run again wherever they are nested.
 * DependencyFactoryPending maps numeric switch ids to freshly built instances in the same way.
 */
package app.di3

import featureobserver.FeatureConfigObserver
import feedbacktracking.FeedbackTracker
import handlers.NoOpHandler
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.F_2
import com.google.common.collect.ImmutableMap
import de.fenrorel.lounge.article.data.ArticleDetailApi
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import de.fenrorel.lounge.filters.data.converter.BrandFilterConverter
import de.fenrorel.lounge.filters.data.converter.CategoriesFilterConverter
import de.fenrorel.lounge.filters.data.converter.ColorFilterConverter
import de.fenrorel.lounge.filters.data.converter.FilterConverter
import de.fenrorel.lounge.filters.data.converter.MaterialFilterConverter
import de.fenrorel.lounge.filters.data.converter.PriceFilterConverter
import de.fenrorel.lounge.filters.data.converter.SizeFilterConverter
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.order.data.OrderApi
import de.fenrorel.lounge.order.data.OrderDataSource
import de.fenrorel.lounge.pdp.data.StockApi
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import abtesting.assignment.AbTestController
import app.about.AboutListener
import app.account.AccountListener
import app.account.AccountListener2
import app.account.AccountListener3
import app.account.AccountListener4
import app.account.AccountListener5
import app.account.AccountListener6
import app.account.AccountListener7
import app.account.AccountListener8
import app.account.AccountListener9
import app.account.AccountListener10
import app.account.AccountListener11
import app.account.AccountListener12
import app.account.ConsentEvent
import app.account.ParcelableDefaultFilter
import app.account.SizeRecoTextFactory
import app.account.ToolbarNavigationIcon
import app.enummap.ArticleMapper
import app.enummap.ArticleRepository
import app.article.ui.ArticleDetailConverter
import app.article.ui.DescriptionMapper
import app.article.ui.ProductElementMapper
import app.image3.ImageCacheDirectory as ArticleImageUrlResolver
import app.authentication.sso.ContentLambdaFactory
import app.authentication.sso.SsoHandler
import app.base.BaseListener3
import app.basket.BasketListener
import app.cache.CacheProvider
import app.cache.Cacheable
import app.cache.SourceCache
import app.cachemap.CacheMap
import app.cart.addtocart.AddToCartHelper
import app.cart.addtocart.AddToCartListener
import app.cart.addtocart.RetryState
import app.cart.addtocart.SkuLabelFormatter
import app.cart.multisize.CartMultisizeListener
import app.cart.popup.CartPopupListener
import app.cart.service.ServiceCartModule
import app.cart.success.CartSuccessListener
import app.cart.tracking.CartTrackerOne
import app.cart3.CartEventContextResolver
import app.catalog2.CatalogActionMarker
import app.catalog.CatalogDelegate
import app.catalog.PdpFullScreenMediaFragmentBinding
import app.catalog.SharedHelperWrapper
import app.categoryfilter.CategoryFilterConverterHelper
import app.categorytab.CategoryTabHost
import app.categorytab.CategoryTabListMarker
import app.categorytab.CategoryTabListener
import app.categorytab.CategoryTabMarker
import app.categorytab.CategoryTabPageMarker
import app.checkout.AnalyticsTracker
import app.checkout.CheckoutListener
import app.common.SharedHelper
import app.compose4.ComposeComponentHolder
import app.config.ConfigHolder
import app.config.ConfigService
import app.confirmpassword.ConfirmPasswordListener
import app.consent2.ConsentListener2
import app.consent3.ConsentListener
import dispatchers.DispatcherProvider
import app.address.AppDomainLinkHandler
import app.enums.TelveRiaListener
import app.consent2.EventDispatcher
import component.EventListener
import app.featureconfig.FeatureConfigService
import app.filter.coroutine.FilterRepository
import app.filters2.CatalogAppBarState
import app.filters2.ContentStateHolder
import app.filters2.FilterCallback
import app.filters2.FilterEventListener
import app.filters2.FilterHolder
import app.filters2.FilterListener
import app.filters2.FilterSelectionListener
import app.filters2.FilterStateListener
import app.filters2.PreferenceStore
import app.helpers.AppRepository
import app.helpers.ArticleTextHolder
import app.helpers.DataHolder as CartTracker
import app.helpers.MyFilterTracker
import app.helpers.MyFilterTracker2
import app.helpers.OrderHelper
import app.impressions.ImpressionTracker
import de.fenrorel.lounge.ui.util.KeyboardUtil as InputMethodModule
import app.json.JsonParser
import app.coroutines3.AppDomainPreferences
import app.coroutines3.LocaleProvider
import app.lounge.tracking.TrackingComponentHolder
import app.loyalty4.LoyaltyCallback
import app.loyalty4.LoyaltyInfoView
import app.loyalty.LoyaltyTrackingDelegate
import app.loyalty.ui2.LoyaltyComponentHolder
import app.media.MediaListener
import app.message.dialog.Experiments
import app.myfilter.MyFilterInteractor
import app.myfilter2.MyFilterListener
import app.ui.screen.ScreenRenderer as SolnoMexViewHolderFactory
import app.network2.ApiClient
import app.miravio.MiraVioListener
import app.permission.NotificationPermissionRequester
import app.onboarding.ItemOnboardingListener
import app.order.OrderCancellationConverter
import app.order.OrderDeliveryFormatter
import app.order.OrderOverviewMapper
import app.orderfilter.OrderFilterListener
import app.compose5.OrderOverviewMarker
import app.enums.ArticleTracker as OrderOverviewMapperHolder
import nordero.OrderLabelFormatter as OrderStatusFormatter
import app.ordersync.OrderSyncHolder
import app.pdp.PdpListener
import pdp.listeners.PdpLoyaltyMarker
import pdp.listeners.PdpPriceMarker
import pdp.listeners.PdpSectionMarker
import app.pdp.crossplatform.PdpCrossplatformListener
import app.pdp.media.PdpMediaListener
import app.permissions.PermissionManager
import app.phonecode.PhoneCodeListener
import preferences.PreferencesStorage
import dagger.internal.DoubleCheck
import app.customer.sync.TrackerHolder
import dagger.internal.SingleCheck
import javax.inject.Provider
import app.query.QueryIdProvider
import app.resources2.ResourceText
import app.results.ResultCallbackHolder
import app.search.SearchListener
import app.search.filter.FilterRepositoryHolder
import app.session.SessionHandler
import app.session.SessionListener
import settings.SettingsAction
import app.settings.SettingsListener
import app.settings.SettingsListener2
import app.settings.SettingsListener3
import app.settings.SettingsListener4
import app.dordalix.DordaLixComponentHolder
import app.sizepicker.SizePickerListener
import app.solrelia.SolreLiaListener
import app.statusformat.OrderStatusFormatterHelper
import app.support.SupportListener
import app.support3.ObjectAdapter
import app.sync.OrderSyncRepository
import app.text.TextResourceHelper
import dates.DateParser
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher
import app.tracking.TrackingEvents
import app.tracking3.ProductUiMapper
import app.ui.base.BaseFilterListener
import app.ui.base.BaseListener
import app.ui.base.BaseListener2
import app.ui.base.BasePresenter
import app.ui.state.UiStateListener
import app.ui.state2.UiStateListener2
import app.viewmodel.ViewModelOwner
import app.voucher.VoucherSheetListener
import app.voucher.VoucherSheetListener2
import app.watchdog.WatchdogTimer
import app.webview.WebViewListener
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.di3.ComponentRegistry as ActivityOptions2
import app.di3.ViewModelComponent as FilterNavigator
import app.ui.base.BaseHiltFragmentInjector
import consent2.ConsentBannerInjector
import app.catalog2.SortDialogFragmentInjector
import pdp.listeners.PdpViewInjector
import app.categorytab.CategoryTabErrorBottomSheetFragmentInjector
import aboutinjection.AboutFragmentInjector
import aboutinjectors.AboutFragment_GeneratedInjector
import account.AddressVerificationInjector
import app.dordalix.MinoNiaFitInfoFragmentInjector
import app.events4.LoyaltyInfoDialogFragmentInjector
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheetInjector
import authinjectors.AbstractAuthFragment_GeneratedInjector
import authinjectors.HardLoginEnforcerFragment_GeneratedInjector
import campaignsui.CategoryTabFragmentGeneratedInjector
import confirmpwdinjectors.ConfirmPasswordFragment_GeneratedInjector
import errordialog.ErrorDialogFragmentInjector
import fragments.AbstractToolbarFragmentInjector
import injector.CountryChooserFragmentInjector
import injectors.CatalogFragment_GeneratedInjector
import injectors.CategoryTabComposeFragmentInjector
import injectors.CategoryTabFragmentInjector
import injectors.MyLoungeFragmentInjector
import journey.CrossPlatformJourneyInjector
import media.FullScreenMediaInjector
import pdp.PdpRecoContainerViewInjector
import pdp.PdpSuggestionsContainerViewInjector
import pdpinjection.PdpImageFragment_GeneratedInjector
import pluseducationinjection.PlusEducationalPagesFragmentInjector
import plusinject.SubscriptionSuccessFragmentInjector
import plusmembershipinjection.PlusMembershipFragmentInjector
import presentation.OrderDetailsFragment_GeneratedInjector
import presentation.OrderOverviewFragment_GeneratedInjector
import presentation.PersonalDetailsEditFragment_GeneratedInjector
import presentation.PersonalDetailsOverviewFragment_GeneratedInjector
import presentation.UserAccountOverviewFragment_GeneratedInjector
import recentinjection.RecentArticlesFragment_GeneratedInjector
import settings.AddWidgetFragmentInjector
import settings.ContactFragmentInjector
import settings.OpenSourceFragmentInjector
import settings.PrinoTraFragmentInjector
import settings.SettingsFragmentInjector
import voucherinject.VoucherCodeFragmentInjector
import voucherinject.VoucherConditionsFragmentInjector
import webviewdi.LoungeWebViewFragmentInjector

// Create methods of the fragment component AppComponent that no file calls: moved here unchanged, out of the build.
// Each returns to AppComponent once a caller asks for it (under this or another name).
@Suppress("UNCHECKED_CAST")
abstract class AppComponentPending(
    val module: AppComponent2,
    val activityScope: ActivityOptions2,
    val fragmentScope: FilterNavigator,
    val fragmentManager: F_2,
) {
    // One OrderOverviewMapper causes createMetricsTracker to run three times. It runs once
    // directly, then twice inside createPaymentModule: once for the formatter and once for its
    // MyFilterTracker. That gives three separate CartTracker instances.
    fun createBasketModule(): OrderOverviewMapper {
        // Kotlin evaluates these arguments left to right, so the direct createMetricsTracker call
        // runs before the two inside createPaymentModule. Each "as" cast throws ClassCastException
        // if a provider hands out another type.
        return OrderOverviewMapper(
            module.configService.get() as ConfigService
                ,
            createMetricsTracker(),
            module.localeProvider.get() as LocaleProvider
                ,
            module.createImageUrlResolver(),
            module.resourceProvider.get() as ResourceText
                , createPaymentModule(), createUserRepository()

        )
    }

    /**
     * Unlike the SharedHelper built inside createCartModule from resource text and an
     * AppRepository, this one is built from the module's own SharedHelper plus the event
     * dispatcher.
     */
    fun createCheckoutModule(): SharedHelper {
        // module.createSharedHelper runs on every call, so any new object it returns is not shared
        // between two calls of this method.
        return SharedHelper(
            module.createSharedHelper(),
            module.eventDispatcher.get() as EventDispatcher
        )
    }

    // Two ArticleTextHolder instances are built, one from the tracking storage and one from the
    // notifications facade. Two SizeRecoTextFactory instances are built too, with the arguments 3
    // and 2. CartTrackerOne(11) matches the one in createCartModule.
    fun createNavigationModule(): ProductElementMapper {
        // There are nineteen positional arguments, and several share a type: two
        // ArticleTextHolder, two SizeRecoTextFactory, createAppRepository and
        // createResourceStringProvider twice each. Swapping two same-typed arguments would still
        // compile but would hand each collaborator the other's role. The order must follow the
        // ProductElementMapper constructor exactly.
        return ProductElementMapper(
            ArticleDetailConverter(
                module.createAppRepository(),
                module.createResourceStringProvider(),
                module.resourceProvider.get() as ResourceText
            ),
            DescriptionMapper(
                module.resourceProvider.get() as ResourceText
                ,
                module.preferencesProvider.get() as FeatureConfigService
            ),
            module.createViewDependencies(), module.watchdog.get() as Watchdog
                , CartTrackerOne(11),
            ArticleTextHolder(
                module.createTrackingStorage(),
                module.resourceProvider.get() as ResourceText

            ),
            createSessionStorage(),
            SizeRecoTextFactory(module.resourceProvider.get() as ResourceText
            ),
            module.configHolder.get() as ConfigHolder
                ,
            module.preferencesProvider.get() as FeatureConfigService

                , module.resourceProvider.get() as ResourceText
                , OrderStatusFormatterHelper(
                module.resourceProvider.get() as ResourceText, 3
            ),
            module.createResourceStringProvider(),
            module.createAppRepository(),
            module.timeFormatProvider.get() as DateParser
                ,
            ArticleTextHolder(
                module.createNotificationsFacade(),
                module.resourceProvider.get() as ResourceText

            ),
            CacheMap(
                ResultCallbackHolder(15),
                module.configService.get() as ConfigService

            ),
            SizeRecoTextFactory(
                module.resourceProvider.get() as ResourceText
               ),
            module.createDeviceIdProvider()
        )
    }

    /**
     * Builds its result from the application context, resource text, the module's deepLinkRouter
     * and the config holder. Each call creates a new instance.
     */
    fun createOpenIdAuthService(): net.openid.appauth.l_2 {
        // The context is read once, and the same reference goes to the call below and to the
        // constructor. createAdjustModule and createAuthModule use the same two steps.
        val context = module.applicationModule.context
        com.google.common.util.concurrent.b_2.k(context)
        return net.openid.appauth.l_2(
            context
                ,
            module.resourceProvider.get() as ResourceText
                , module.deepLinkRouter(),
            module.configHolder.get() as ConfigHolder

        )
    }

    // The data source gets its own ArticleImageUrlResolver from createAuthModule.
    fun createOrderDataSource(): OrderDataSource {
        // Only the API and the image resolver depend on the module's network and context pieces.
        // OrderCancellationConverter is built with no arguments, and the cache provider is read as
        // a shared object.
        return OrderDataSource(
            OrderApi(
                module.apiClientProvider.get() as ApiClient
                ,
                module.createAuthInterceptor()
            ),
            OrderCancellationConverter(),
            module.cacheProvider.get() as CacheProvider
                , createAuthModule()
        )
    }

    // lazyRepositoryB is resolved on every call, and createAdjustModule builds a new
    // NotificationPermissionRequester each time.
    fun createOrderModule(): OrderSyncHolder {
        // Arguments are evaluated left to right, so lazyRepositoryB is read before
        // createLoginBrowserHelper. createAdjustModule calls createLoginBrowserHelper again for
        // its own requester, so each call asks the module twice.
        return OrderSyncHolder(lazyRepositoryB.get() as OrderSyncRepository, module.createLoginBrowserHelper(),
            createAdjustModule(),
            AnalyticsTracker(module.eventDispatcher.get() as EventDispatcher
            ))
    }

    // The delegate and its nested AnalyticsTracker both read module.eventDispatcher.
    // loyaltyCallbackProvider is cast to LoyaltyCallback here and to LoyaltyInfoView in
    // createWishlistStore, so its object must implement both for both methods to work.
    fun createRecommendationsStore(): LoyaltyTrackingDelegate {
        // The outer delegate and its nested AnalyticsTracker each call eventDispatcher.get()
        // separately. Whether they end up with one dispatcher depends on how that provider is
        // scoped.
        return LoyaltyTrackingDelegate(
            module.eventDispatcher.get() as EventDispatcher
                ,
                AnalyticsTracker(
                    module.eventDispatcher.get() as EventDispatcher
                ),
                module.loyaltyCallbackProvider.get() as LoyaltyCallback

        )
    }

    /**
     * This AppRepository takes an ApiClient, an auth interceptor, preferences and loyalty
     * persistence. That is a different argument list from the AppRepository built at the end of
     * createCartModule.
     */
    fun createSubscriptionModule(): AppRepository {
        // The object from dateFormatProvider must be an AppDomainPreferences here, or the cast
        // throws when this method runs.
        return AppRepository(
            module.apiClientProvider.get() as ApiClient
                ,
            module.createAuthInterceptor(),
            module.dateFormatProvider.get() as AppDomainPreferences
                ,
            module.createLoyaltyPersistence()
        )
    }

    /**
     * Wraps the shared watchdog, so every timer built here reports to the same watchdog instance
     * the other builders read.
     */
    fun createWatchdogTimer(): WatchdogTimer {
        // The watchdog is read through the provider on each call rather than being held in this
        // class.
        return WatchdogTimer(module.watchdog.get() as Watchdog

                 )
    }
    /**
     * Also called from createOrderModule, so each order module gets its own requester, login
     * browser helper and ObjectAdapter.
     */
    fun createAdjustModule(): NotificationPermissionRequester {
        // This is the same context read as in createOpenIdAuthService, and the same reference is
        // used for the call and the constructor.
        val context = module.applicationModule.context
        com.google.common.util.concurrent.b_2.k(context)
        // keyValueStorage must yield a PreferencesStorage. The ObjectAdapter around it is created
        // anew for every requester.
        return NotificationPermissionRequester(
            context
                , module.createLoginBrowserHelper(),
            ObjectAdapter(
                module.keyValueStorage.get() as PreferencesStorage

            )
        )
    }

    /**
     * createOrderDataSource calls this to build its resolver, so each data source owns a separate
     * ArticleImageUrlResolver.
     */
    fun createAuthModule(): ArticleImageUrlResolver {
        // The context is read once and shared by the next call and the constructor below.
        val context = module.applicationModule.context
        com.google.common.util.concurrent.b_2.k(context)
        // module.createAppContext is called again for every resolver built.
        return ArticleImageUrlResolver(
            context
                ,
            module.createAppContext())
    }

    // Besides the tracker from module.createCartTracker, the cart module gets two more built here:
    // a CartTrackerOne and a CartTracker built with createDeviceIdProvider.
    fun createCartModule(): ServiceCartModule {
        // module.createAppRepository is called five times here: once directly, once for the
        // CartTracker, and three times inside the nested AppRepository graph. Any sharing between
        // those calls depends on the module.
        return ServiceCartModule(
            module.createAppRepository(),
            module.resourceProvider.get() as ResourceText
                , module.createCartTracker(),
            module.createCartStorage(),
            module.watchdog.get() as Watchdog
                ,
            CartTrackerOne(11),
            CartTracker(
                module.createAppRepository(),
                9,
                module.createDeviceIdProvider()
            ),
            SkuLabelFormatter(
                module.resourceProvider.get() as ResourceText, 0
                 ),
            AppRepository(
                TextResourceHelper(
                    module.resourceProvider.get() as ResourceText,
                    module.createAppRepository()
                ),
                module.createNotificationsFacade(),
                SharedHelper(
                    module.resourceProvider.get() as ResourceText,
                    module.createAppRepository()
                ),
                module.createAppRepository()
            )
        )
    }

    /**
     * createMetricsTracker runs twice here, once for the formatter and once for the nested
     * MyFilterTracker, so the two hold separate CartTracker instances. That is why
     * createBasketModule ends up with three.
     */
    fun createPaymentModule(): OrderDeliveryFormatter {
        // The locale provider and resource text are each read twice, once for the formatter and
        // once for MyFilterTracker.
        return OrderDeliveryFormatter(
            createMetricsTracker(),
            module.localeProvider.get() as LocaleProvider
                ,
            module.resourceProvider.get() as ResourceText
                ,
            module.preferencesProvider.get() as FeatureConfigService
                , MyFilterTracker(
                module.resourceProvider.get() as ResourceText
                , createMetricsTracker(),
                module.localeProvider.get() as LocaleProvider

            )
        )
    }

    /**
     * createNavigationModule calls this, so each ProductElementMapper gets its own OrderHelper and
     * MyFilterTracker2.
     */
    fun createSessionStorage(): OrderHelper {
        // Here timeFormatProvider is cast to the DateParser interface. createMetricsTracker
        // instead casts the same provider to ISO8601DateParserImpl.
        return OrderHelper(
            module.resourceProvider.get() as ResourceText,
            MyFilterTracker2(
                module.timeFormatProvider.get() as DateParser,
                module.localeProvider.get() as LocaleProvider
            )
        )
    }

    /**
     * createBasketModule uses this builder, passing the result as the last OrderOverviewMapper
     * argument.
     */
    fun createUserRepository(): OrderStatusFormatter {
        // It depends only on feature configuration and resource text, so building it has no
        // network or storage dependencies.
        return OrderStatusFormatter(
            module.preferencesProvider.get() as FeatureConfigService
                ,
            module.resourceProvider.get() as ResourceText
        )
    }
    /**
     * Called once from createBasketModule and twice from createPaymentModule, and each call builds
     * a new CartTracker.
     */
    fun createMetricsTracker(): CartTracker {
        // This cast needs the object from timeFormatProvider to be exactly an
        // ISO8601DateParserImpl or a subclass. Another DateParser implementation would pass the
        // casts in createSessionStorage and createNavigationModule but throw here.
        return CartTracker(
            module.timeFormatProvider.get() as de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
                ,
            module.watchdog.get() as Watchdog
        )
    }
    // queryMapConverter is passed by name while the arguments after it are
    // positional. Kotlin accepts that only while the named argument stays in its own position, so
    // it cannot be moved unless the rest are named too.
    fun createCatalogModule(): FilterRepository {
        // createFilterApi and createFilterConverter each build fresh instances, as does the
        // FilterParametersBuilder. The only shared objects come from the tracer, tagger, watchdog
        // and abTestProvider.
        return FilterRepository(
            createFilterApi(), createFilterConverter(),
            queryMapConverter = FilterUiModelToQueryMapConverter(
                FilterParametersBuilder()
            ),
            MyFilterInteractor(
                module.createMyFilterRepository(),
                com.google.android.gms.measurement.internal.C_2(25),
                module.createCustomerProfileStorage(),
                module.watchdog.get() as Watchdog
            ),
            ImpressionTracker(module.tracer.get() as TorteMexTracer
                , module.tagger.get() as SpanAttributeEnricher, 1
             ),
            DispatcherProvider(),
            module.abTestProvider.get() as AbTestController

        )
    }

    // Builds the same MyFilterInteractor as createCatalogModule. Queries here go through
    // FilterRepositoryHolder with FilterUiModelToSearchQueryMapConverter instead of
    // FilterUiModelToQueryMapConverter.
    fun createSearchModule(): PermissionManager {
        // Two separate DispatcherProvider instances are built: one inside FilterRepositoryHolder
        // and one passed straight to PermissionManager.
        return PermissionManager(
            FilterRepositoryHolder(createFilterApi(),
                FilterUiModelToSearchQueryMapConverter(), DispatcherProvider(),
                module.createFashionPreferencesProvider()
            ), createFilterConverter(),
            MyFilterInteractor(
                module.createMyFilterRepository(),
                com.google.android.gms.measurement.internal.C_2(25),
                module.createCustomerProfileStorage(),
                module.watchdog.get() as Watchdog
            ),
            module.abTestProvider.get() as AbTestController
                ,
            DispatcherProvider(),
            module.preferencesProvider.get() as FeatureConfigService

        )
    }
    // Each call creates a separate FilterApi, so createCatalogModule and createSearchModule never
    // share one.
    fun createFilterApi(): FilterApi {
        // OrderApi and the AppRepository in createSubscriptionModule combine the same two things,
        // the shared ApiClient and a createAuthInterceptor result.
        return FilterApi(
            module.apiClientProvider.get() as ApiClient
                ,
            module.createAuthInterceptor()
        )
    }

    // Only the colour, size and categories converters take resource text and the watchdog. The
    // price, brand and material converters are built without arguments.
    fun createFilterConverter(): FilterConverter {
        // The watchdog and resource text are each read three times, once per converter that takes
        // them. The six converters must stay in the order the FilterConverter constructor
        // declares.
        return FilterConverter(
            ColorFilterConverter(
                module.resourceProvider.get() as ResourceText
                ,
                module.watchdog.get() as Watchdog
            ),
            SizeFilterConverter(
                module.resourceProvider.get() as ResourceText
                ,
                module.watchdog.get() as Watchdog
            ),
            CategoriesFilterConverter(
                module.resourceProvider.get() as ResourceText
                , CategoryFilterConverterHelper(0),
                module.watchdog.get() as Watchdog
                ,
                module.preferencesProvider.get() as FeatureConfigService
            ),
            PriceFilterConverter(), BrandFilterConverter(), MaterialFilterConverter()
        )
    }
}

// DependencyFactory's cases 46, 97, 98 and 107 and their providers (AppComponent2's trackerHolder, feedbackTracker, noOpHandler
// and featureConfigObserver: nothing in the sources reads them; 46's events tracker, a MultiplexedCallback, has no known
// kind), moved here unchanged, out of the build, until a reader is
// joined to them (session 8).
internal object DependencyFactoryPending {
    // AppComponent2's field: @JvmField val trackerHolder: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 46))
    fun trackerHolder(component: AppComponent2): Provider<Any> = DoubleCheck.provider(DependencyFactory(component, 46))
    /**
     * This id must match the 97 branch in get, since nothing in this object links the two.
     */
    @JvmField val feedbackTrackerId = 97
    /**
     * This id must match the 98 branch in get.
     */
    @JvmField val noOpHandlerId = 98
    /**
     * This id must match the 107 branch in get.
     */
    @JvmField val featureConfigObserverId = 107

    /**
     * Each call builds a new instance. Any id other than 46, 97, 98 and 107 returns null, so a
     * caller that casts the result without a null check fails on an unknown id.
     */
    fun get(component: AppComponent2, switchId: Int): Any? = when (switchId) {
        // createEventsTracker runs on every call with id 46. Caching happens only when the case is
        // reached through a DoubleCheck provider such as trackerHolder.
        46 -> TrackerHolder(component.createEventsTracker()) as Any
        // Reads the component's eventDispatcher provider, which must yield an EventDispatcher or
        // the cast throws.
        97 -> FeedbackTracker(component.eventDispatcher.get() as EventDispatcher) as Any
        // This is the only case with no dependencies on the component.
        98 -> NoOpHandler() as Any
        // It reads featureConfigService, not the preferencesProvider that the AppComponentPending
        // builders cast to FeatureConfigService.
        107 -> FeatureConfigObserver(component.featureConfigService.get() as FeatureConfigService) as Any
        else -> null
    }
}
