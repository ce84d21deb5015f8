/*
 * Builds the per-view-model object graph that the view-model factory reads through
 * getHiltViewModelMap. That map links each view model's class name to an IndexedProvider, and the
 * integer given to each provider decides what it yields. Most factory methods below build a new
 * object tree on every call from objects held by appComponent. Two callers therefore share a
 * repository, mapper or use case only when it comes from appComponent or from one of the
 * SingleCheck- or DoubleCheck-wrapped providers. The companion's inject functions fill the catalog
 * and product-page carousel view models field by field from these methods, and storeOwnerOf
 * exposes the SavedStateHandle the component was built with.
 */
package app.di3

import app.coroutines3.LocaleProvider as AccountPreferences

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import app.config.ConfigService as AppStateStore


import app.checkout.AnalyticsTracker as AuthNavigation

import app.filter.coroutine.ServiceBundle


import app.solnomex.campaigns.CategoryTabMapper as CampaignRepository

import app.cart.addtocart.DataHolder as CatalogArticlesSource

import app.catalog.CatalogDependencies as CatalogLoader
import app.catalog.BrandCatalogContext as FilterCountUseCase
import app.catalog.FilterDependencies as FilterSelectionUseCase

import welnelin.WelneLinManager as CatalogSettings

import app.cart.addtocart.DataHolder as CombinedDependency

import com.google.android.gms.measurement.internal.C_2
import com.google.android.gms.measurement.internal.z_2

import dispatchers.DispatcherProvider as SchedulerProvider

import abtesting.assignment.AbTestController as FeatureConfig


import app.cache.CacheProvider as OrderDatabase

import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.AuthenticationTrackingStorageImpl
import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import de.fenrorel.lounge.filters.data.converter.BrandFilterConverter
import de.fenrorel.lounge.filters.data.converter.CategoriesFilterConverter
import de.fenrorel.lounge.filters.data.converter.ColorFilterConverter
import de.fenrorel.lounge.filters.data.converter.FilterConverter
import de.fenrorel.lounge.filters.data.converter.MaterialFilterConverter
import de.fenrorel.lounge.filters.data.converter.PriceFilterConverter
import de.fenrorel.lounge.filters.data.converter.SizeFilterConverter
import de.fenrorel.lounge.loyalty.data.LoyaltyApi
import de.fenrorel.lounge.solnomex.ui.listener.CampaignVolumesEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.GREEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.InfoBannerEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.OpenCampaignEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.OpenLinkEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.RecommendedArticlesEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.ScrollToUpcomingCampaignEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.ThbEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.TopPicksEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver
import de.fenrorel.lounge.miravio.ui.listener.MiraVioEventReceiver
import de.fenrorel.lounge.order.data.OrderApi
import de.fenrorel.lounge.order.data.OrderDataSource
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory

import app.tracking.events.WelneLinTracker as DeepLinkHandler

import app.product.info.AuthEventHandler as ErrorReporter

import app.image3.ImageCacheDirectory as ContextResources

import app.myfilter.MyFilterInteractor as FilterStateHolder

import app.filter.coroutine.FilterRepository
import app.filter.coroutine.ServiceBundle as FilterUseCase

import app.recent.DeviceSettings as StoredFlag

import app.category.CategoryFilterKt as DefaultFormatter

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.internal.LazyClassKeyMap
import androidx.lifecycle.ViewModel

import app.profile.size.SizeProfileRecorder as RecentlyViewedStore


import javax.inject.Provider
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import app.di3.SwitchingViewModelProvider as IndexedProvider

import app.filter.FilterParser as LabelProvider


import app.auth2.LoginHandler as LoginFlowUseCase


import app.order.status.OrderStatusFormatter as MessageFormatter

import app.lounge.actions.CategoryTabController as SolnoMexEventReceiver

import app.tracking.TrackingEvents as NavigationAction

import app.consent2.EventDispatcher as Navigator

import app.network2.ApiClient as ApiFactory


import app.order2.OrderSources as OrderUseCase

import nordero.OrderLabelFormatter as OrderTracker

import app.order.OrderOverviewMapper as OrderItemConverter
import app.order.OrderCancellationConverter as OrderMapper
import app.order.OrderDeliveryFormatter as OrderStatusConverter

import app.pdp.tracking.PdpItemMapper as RecoCarouselSource
import app.pdp.tracking.PdpRecommendationTracker as RecoCarouselUseCase


import ui.layout2.ColumnCalculator as LocalizedFormatter




import app.cart4.CampaignRepository as RecommendationRepository
import app.tracking3.RecommendationTracker

import app.tracking3.SolnoMexTracker as CampaignOpener
import app.tracking3.RecommendationTracker as RecoNavigator

import app.resources2.ResourceText as ResourceProvider

import ssosession.SessionManager

import dates.DateParser as AppSettings


import app.helpers.DataHolder as PairedDependency
import app.helpers.TaggedWrapper as TrackedDependency
import app.helpers.AppComponentHolder as TripleDependency

import search.QueryIdProvider as SizeStore

import sorting.SortDataSource as SortOptions

import preferences.PreferencesStorage as PreferenceStorage
import de.fenrorel.lounge.data.SessionStorage as UserStorage

import app.libversion.TypedHolder as TabIdentifierAdapter

import app.account.ui.StringResolver as TextResolver

import app.featureconfig.FeatureConfigService as TrackingService


import app.internal.SharedTaskHolder as CombinedUseCase

import app.sensor.CacheMap as ServiceWrapper

/**
 * activityOptions is only passed on to the IndexedProviders and is not kept as a property, while
 * appComponent supplies every shared object the methods below read. Properties are initialized in
 * declaration order and each one passes `this` before the constructor has finished, so no provider
 * may be asked for its value until construction completes; until then, later properties are still
 * unset.
 */
class ViewModelComponent2(
    @JvmField val appComponent: AppComponent2,
    activityOptions: ComponentRegistry,
    val storeOwner: SavedStateHandle
) : dagger.hilt.android.components.ViewModelComponent, GeneratedComponent, ViewModelFactoriesEntryPoint {

    /**
     * A bare IndexedProvider has no caching wrapper, so each get() on it goes straight back to the
     * provider for that index. Index 0 is the one getHiltViewModelMap binds to
     * BaseActivityViewModel.
     */
    val baseActivityViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 0)
    /**
     * SingleCheck.provider keeps the first value returned and hands it back on every later get()
     * for the life of this component. It does not lock, so two threads racing on the first get()
     * could each create a value. The unchecked cast only changes the static type; if index 3
     * yields another type, the failure shows where the value is used as a ScreenFactory, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val recentArticleLazy: Provider<ScreenFactory> = SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 3)) as Provider<ScreenFactory>
    /**
     * Declaration order does not have to follow the indices: index 2 is declared after 3, and only
     * the number passed ties a field to the object it produces.
     */
    @Suppress("UNCHECKED_CAST")
    val colorFilterLazy: Provider<EvaluationFactory> = SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 2)) as Provider<EvaluationFactory>
    /**
     * All three catalog injectors read searchServiceLazy as an ExpandedFactory. Index 4 must
     * produce that type, or injection fails on the cast.
     */
    @Suppress("UNCHECKED_CAST")
    val searchServiceLazy: Provider<ExpandedFactory> = SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 4)) as Provider<ExpandedFactory>
    /**
     * All three catalog injectors read catalogEventLazy as an OwnerHolderOne, so index 5 must
     * produce that type.
     */
    val catalogEventLazy: Provider<Any> = SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 5))
    /**
     * Indices 1, 6, 7, 8 and 9 are bound in the map to the brand catalog, brand filter, campaign
     * catalog, categories filter and category catalog view models. The three catalog classes are
     * the ones the companion's inject functions fill.
     */
    val brandCatalogViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 1)
    val brandFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 6)
    val campaignCatalogViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 7)
    val categoriesFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 8)
    val categoryCatalogViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 9)
    /**
     * DoubleCheck, unlike SingleCheck, locks around the first get(), so indices 11 and 12 each
     * yield one object per component even when first asked from several threads at once. No entry
     * of the view-model map uses either index.
     */
    val categoryLazy: Provider<Any> = DoubleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 11))
    val watchdogLazy: Provider<Any> = DoubleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 12))
    /**
     * Index 10 is declared after 11 and 12 but is the category tab view model's provider in the
     * map.
     */
    val categoryTabViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 10)
    /**
     * Indices 13 to 17 map to the change-email, change-password, color filter, confirm-password
     * and consent trampoline view models, in that order.
     */
    val changeEmailViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 13)
    val changePasswordViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 14)
    val colorFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 15)
    val confirmPasswordViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 16)
    val consentTrampolineViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 17)
    /**
     * Index 19 is cached with SingleCheck and declared just before index 18, the TelveRia
     * provider; the map uses neither 19 nor 27, 38, 49 or 50.
     */
    val pdpLazy: Provider<Any> = SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 19))
    val telveRiaViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 18)
    val forceUpdateViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 20)
    val itemOnboardingViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 21)
    val loyaltyFreeDeliveryBottomSheetViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 22)
    val loyaltyInfoDialogViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 23)
    val materialFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 24)
    val minoNiaFitInfoViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 25)
    /**
     * Index 27 is narrowed to ConsentFactory by an unchecked cast, so a wrong type would only
     * surface where the value is used as a ConsentFactory.
     */
    @Suppress("UNCHECKED_CAST")
    val pdpArticleLazy: Provider<ConsentFactory> = SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 27)) as Provider<ConsentFactory>
    val myFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 26)
    val solnoMexViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 28)
    val miraVioViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 29)
    val openCampaignsCategoryTabViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 30)
    val orderDetailsViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 31)
    val orderFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 32)
    val orderOverviewViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 33)
    /**
     * Indices 34, 35 and 36 are the three product-page carousel view models whose fields the
     * companion's last three inject functions set.
     */
    val pdpArticleRecoCarouselViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 34)
    val pdpBrandRecoCarouselViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 35)
    val pdpFilterBasedCarouselViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 36)
    /**
     * Index 38 is cached per component; the view-model providers around it use 36, 37 and 39, so
     * 38 is the only number in that stretch with no map entry.
     */
    val orderLazy: Provider<Any> = SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 38))
    val pdpRecoCampaignsViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 37)
    val pdpRecommendationViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 39)
    val personalDetailsViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 40)
    val brisaVelViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 41)
    val priceFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 42)
    val recentArticlesViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 43)
    val searchCatalogViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 44)
    val searchViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 45)
    val semanticArticlesCatalogViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 46)
    val settingsViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 47)
    /**
     * Index 140 breaks the otherwise dense numbering from 0 to 60. The map binds
     * PlusMembershipViewModel to this provider, so the provider for 140 has to yield that view
     * model.
     */
    val plusMembershipViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 140)
    // the sign-on screen's Google and Facebook sign-in delegate factories (SignOnAuthViewModel's 8th and 9th)
    val signOnFlowLazy: Provider<signin.GoogleSignInDelegateFactory> =
        SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 49)) as Provider<signin.GoogleSignInDelegateFactory>
    val signOnStepLazy: Provider<signin.FacebookSignInDelegateFactory> =
        SingleCheck.provider(IndexedProvider(appComponent, activityOptions, this, 50)) as Provider<signin.FacebookSignInDelegateFactory>
    /**
     * The sign-on view model's own provider, index 48, is left uncached, so each request goes back
     * to the provider, while the two delegate factories above are shared within the component.
     */
    val signOnAuthViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 48)
    val similarArticlesCarouselViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 51)
    val sizeFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 52)
    val pdpSizePickerViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 53)
    val sizePickerViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 54)
    val solreLiaViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 55)
    val sortingFilterViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 56)
    val splashViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 57)
    val ssoTncViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 58)
    val topPicksCatalogViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 59)
    /**
     * The integer here and the class name in getHiltViewModelMap are the only link between a
     * screen and what is created for it, so adding a view model needs a new index and a matching
     * map entry.
     */
    val userAccountOverviewViewModelProvider: IndexedProvider = IndexedProvider(appComponent, activityOptions, this, 60)

    /**
     * Builds a new holder on each call from the my-filter repository that appComponent creates,
     * C_2(25), the customer profile storage and the shared watchdog. filterRepository() calls this
     * again, so every repository gets its own holder.
     */
    fun filterStateHolder(): FilterStateHolder = FilterStateHolder(
        appComponent.createMyFilterRepository(),
        C_2(25),
        appComponent.customerProfileStorage(),
        appComponent.watchdog.get() as Watchdog
    )
    /**
     * Each call creates a whole new filter stack: a new FilterApi, a new six-part FilterConverter,
     * a new query-map converter and a new state holder. Only what appComponent hands back is
     * shared. catalogArticlesSource(), both filter use cases, searchUseCase(),
     * filterSelectionUseCase() and filterCountUseCase() all call this again, so a single catalog
     * view model ends up holding several independent repositories.
     */
    fun filterRepository(): FilterRepository = FilterRepository(
        filterApi(),
        filterConverter(),
        FilterUiModelToQueryMapConverter(FilterParametersBuilder()),
        filterStateHolder(),
        appComponent.createCacheDomainSettings(),   // the tracer and its span tagger (TracerTagger)
        SchedulerProvider(),
        appComponent.featureConfig.get() as FeatureConfig
    )
    /**
     * Each call builds a new FilterRepository and a new use case from searchFilterUseCase(), so
     * repository objects are never shared between two calls.
     */
    // ServiceBundle's second slot (the graph's searchFilterUseCase(), parked in ViewModelComponent2Pending) is read by no
    // caller of the bundle: the filter pages' loads go through the repository and the dispatchers
    fun filterUseCase(): FilterUseCase = FilterUseCase(filterRepository(), null, SchedulerProvider())
    /**
     * Assembles the catalog loader from a new CatalogArticlesSource (which in turn builds its own
     * FilterRepository), a new metadata converter, fresh dispatchers and articleFormatter().
     * appSettings is read twice, once inside the converter and once as the loader's own argument.
     * PairedDependency takes profile storage, 11 and customer preferences in that order, and
     * TrackedDependency pairs user storage with the resource provider.
     */
    fun catalogLoader(): CatalogLoader = CatalogLoader(
        appComponent.articleRepository(),
        catalogArticlesSource(),
        CatalogMetaDataConverter(
            appComponent.localeProvider(),
            appComponent.watchdog.get() as Watchdog,
            appComponent.createImageUrlResolver(),
            appComponent.appSettings.get() as AppSettings,
            appComponent.catalogMetaConfig()
        ),
        appComponent.catalogFilterConfig(),
        appComponent.appSettings.get() as AppSettings,   // the catalog's ISO-8601 date parser (ArticleMapper's campaign end dates)
        appComponent.featureConfig.get() as FeatureConfig,
        SchedulerProvider(),
        articleFormatter(),
        appComponent.trackingService.get() as TrackingService,
        PairedDependency(
            appComponent.customerProfileStorage(),
            11,
            appComponent.customerPreferences()
        ),
        TrackedDependency(
            appComponent.userStorage.get() as UserStorage,
            appComponent.resourceProvider.get() as ResourceProvider
        )
    )
    // The brand and category catalogs' page loaders (ComponentHolder kind 7): the catalog page fetcher (DataHolder kind
    // 15), the tiles' article mapper, the A/B flags and the feature config; the cart's slot stays empty.
    fun createCategoryPagingSource(): app.compose6.ComponentHolder = app.compose6.ComponentHolder(
        catalogArticlesSource(), appComponent.catalogFilterConfig(), appComponent.abTestControllerProvider.get(), SchedulerProvider(), null, null,
        appComponent.featureFlags())
    // CampaignCatalogViewModel's sensor data provider (CacheMap kind 8, on the application context)
    fun createFeedbackPresenter(): ServiceWrapper = ServiceWrapper(8, appComponent.applicationModule.context)
    /**
     * localizedFormatter() and articleFormatter() build the same type from the same locale
     * provider, but every call returns a new instance. The catalog inject functions use one for
     * getAppBarState and the other for offlineState, so those two fields never hold the same
     * object.
     */
    fun localizedFormatter(): LocalizedFormatter = LocalizedFormatter(appComponent.localeProvider())
    /**
     * Wraps a new LoyaltyApi built from the shared API factory and API config; a new API object is
     * made on each call.
     */
    fun loyaltyWrapper(): androidx.sqlite.db.framework.d_2 = androidx.sqlite.db.framework.d_2(
        LoyaltyApi(appComponent.apiFactory.get() as ApiFactory, appComponent.apiConfig())
    )
    /**
     * Has the same shape as filterUseCase(): a new repository, null in the second slot and fresh
     * dispatchers. Callers of the two methods always receive unrelated instances.
     */
    fun secondaryFilterUseCase(): FilterUseCase = FilterUseCase(filterRepository(), null, SchedulerProvider())
    /**
     * Order status texts come from the shared resource provider; a new formatter is built per
     * call.
     */
    fun messageFormatter(): MessageFormatter = MessageFormatter(appComponent.resourceProvider.get() as ResourceProvider)
    /**
     * The QueryRepository is built inline with the same arguments that searchFilterUseCase() uses,
     * as a separate object.
     */
    // SharedTaskHolder kind 8 reads only the repository; the graph's QueryRepository (searchQueryRepository(), parked in
    // ViewModelComponent2Pending) is read by none of its methods
    fun searchUseCase(): CombinedUseCase = CombinedUseCase(
        filterRepository(),
        null,
        SchedulerProvider(),
        8
    )
    /**
     * Takes the same six arguments in the same order as filterCountUseCase(): a new repository,
     * the watchdog, fresh dispatchers, the feature config, SortOptions(17) and the resource
     * provider. It builds a different type, and the catalog view models store this one as their
     * filterRepository field.
     */
    fun filterSelectionUseCase(): FilterSelectionUseCase = FilterSelectionUseCase(
        filterRepository(),
        appComponent.watchdog.get() as Watchdog,
        SchedulerProvider(),
        appComponent.featureConfig.get() as FeatureConfig,
        SortOptions(17),
        appComponent.resourceProvider.get() as ResourceProvider
    )
    /**
     * The three-argument form of CombinedUseCase (my-filter repository, resources, dispatchers).
     * searchUseCase() and authTrackingUseCase() pass other argument lists to the same class, so
     * the constructor picked depends on the arguments.
     */
    fun filterStateUseCase(): CombinedUseCase = CombinedUseCase(
        appComponent.createMyFilterRepository(),
        appComponent.resourceProvider.get() as ResourceProvider,
        SchedulerProvider()
    )
    /**
     * orderUseCase() and orderDetailUseCase() build the same graph: a new OrderDataSource, which
     * also makes the application-context call in orderDataSource(), fresh dispatchers and a new
     * OrderItemConverter per call.
     */
    fun orderUseCase(): OrderUseCase = OrderUseCase(orderDataSource(), SchedulerProvider(), orderItemConverter())
    fun orderDetailUseCase(): OrderUseCase = OrderUseCase(orderDataSource(), SchedulerProvider(), orderItemConverter())

    // PdpRecoCampaignsViewModel's repository (RecoCampaignsFetcher reads a-d): the recommendation repository, the campaign
    // UI mapper (date parser, texts), the dispatchers, the discount compliance flag
    fun recommendationFlow(): net.openid.appauth.l_2 = net.openid.appauth.l_2(
        recommendationRepository(),
        app.mapping.CampaignUiMapper(appComponent.dateParser.get() as de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl,
            appComponent.resourceProvider.get() as ResourceProvider),
        SchedulerProvider(),
        app.discount.CampaignDiscountSource(appComponent.trackingService.get() as TrackingService)
    )
    /**
     * CategoryTabViewModel's trackingDependencies: the receivers' tracker, the banner impressions, and the top picks'
     * (visit flags, tracking bus, product mapper).
     */
    fun createWishlistRepository(): app.helpers.AppComponentHolder = app.helpers.AppComponentHolder(
        appComponent.solnoMexTracker(),
        app.tracking3.BannerImpressionTracker(appComponent.deviceIdProvider.get()),
        app.helpers.AppComponentHolder(
            appComponent.preferencesStore.get(),
            appComponent.deviceIdProvider.get(),
            app.tracking3.ProductUiMapper(appComponent.createSessionTimestamps(), appComponent.createAppRepository())
        )
    )
    /**
     * Wraps the shared navigator; the catalog inject functions store the result as gpsrTracker.
     * UpcomingCampaignsEventReceiver builds its own NavigationAction the same way.
     */
    fun navigationAction(): NavigationAction = NavigationAction(appComponent.navigator.get() as Navigator)
    // ChangePasswordViewModel's userRepository: ChangePasswordCoroutine reads the account API (secondary) and the error mapper
    // (tertiary); nothing reads primary
    fun createPrefetchRepository(): app.helpers.AppComponentHolder = app.helpers.AppComponentHolder(
        null, customerRepositories(), app.account.ChangePasswordErrorMapper(appComponent.watchdog.get() as Watchdog))
    // ChangePasswordViewModel's credentialsRepository (the new password's credentials check): the account API (first), the
    // error body's JSON converter (second), the check's texts (third) and the dispatchers (fourth, read as dispatchers)
    fun createSessionRepository(): app.helpers.AppRepository = app.helpers.AppRepository(customerRepositories(),
        appComponent.createJsonConverter(), app.account.SizeRecoTextFactory(appComponent.resourceProvider.get()),
        dispatchers.DispatcherProvider())
    // BrisaVelViewModel's phone-code picker: the adapter over the market resolver, the selected country's storage
    fun createWishlistInteractor(): picker.PickerDependencies<app.support3.ObjectAdapter, app.helpers.DataHolder> =
        picker.PickerDependencies(
            app.support3.ObjectAdapter(de.fenrorel.lounge.appdomain.MarketExpansionCountryResolver(
                appComponent.featureConfigService.get() as app.featureconfig.FeatureConfigService)),
            appComponent.createTrackingPreferences())
    // OrderOverviewViewModel's tracker: common2.SharedHelper kind 3 (the order screen's events on the tracking bus)
    fun createStockInteractor(): app.common2.SharedHelper =
        app.common2.SharedHelper(null, appComponent.eventDispatcherProvider.get() as app.consent2.EventDispatcher)
    // TelveRiaViewModel's countryRepository: the countries the app settings offer, the choice stored there
    fun createCountryRepository(): countries.CatalogBackedCountryRepository = countries.CatalogBackedCountryRepository(
        appComponent.configService.get() as app.config.ConfigService,
        appsettings.AppSettingsRepository(
            de.fenrorel.lounge.appdomain.MarketExpansionCountryResolver(
                appComponent.featureConfigService.get() as app.featureconfig.FeatureConfigService),
            appComponent.appDomainStorage.get() as app.coroutines3.AppDomainPreferences,
            appComponent.keyValueStorage.get() as preferences.PreferencesStorage),
        appcontext.ContextHolder(javax.inject.Provider { appComponent.applicationModule.context }),
        appComponent.watchdog.get() as Watchdog)
    // BaseActivityViewModel's tokenStore: the activities' pending-link storage, as the activity component builds it
    fun createNotificationRepository(): vouchers.LinkStorage = vouchers.LinkStorage(
        appComponent.keyValueStorage.get(), appComponent.createLinksFactory(), appComponent.createFilterHistory())
    // PersonalDetailsViewModel's preferences (its errorMessage(t) for the snackbar) and appDomainProvider
    fun createPushTokenRepository(): app.helpers.TaggedWrapper = appComponent.createReturnPolicy()
    // CampaignCatalogViewModel's session storage holder (the in-memory session store, 50)
    fun createUserPreferences(): app.catalog.SessionStorageHolder =
        app.catalog.SessionStorageHolder(appComponent.preferencesStore.get() as preferences.FeatureConfigKey)
    /**
     * Pairs the shared app-domain preferences with 0 in a new AppDomainHolder on each call.
     */
    fun createAnalyticsTracker(): app.sso3.AppDomainHolder = app.sso3.AppDomainHolder(
        appComponent.appDomainStorage.get() as app.coroutines3.AppDomainPreferences, 0)
    /**
     * The navigator provider is read twice, once as the first argument and once inside
     * AuthNavigation, and the tracking storage wraps the preference storage in a new
     * AuthenticationTrackingStorageImpl. createAuthDataSource() just returns this, so the login
     * tracker and loginFlowUseCase() each get their own instance.
     */
    fun authTrackingUseCase(): CombinedUseCase = CombinedUseCase(
        appComponent.navigator.get() as Navigator,
        AuthenticationTrackingStorageImpl(appComponent.preferenceStorage.get() as PreferenceStorage),
        AuthNavigation(appComponent.navigator.get() as Navigator)
    )
    // The sign-on handlers' and the terms screen's auth tracker: the registration-completed events (kind 6)
    fun createAuthDataSource(): CombinedUseCase = authTrackingUseCase()
    // The sign-on login tracker: registration window, feature flags, the auth tracker and the first-open dispatcher
    fun createReminderUseCase(): app.auth.tracking.LoginTracker = app.auth.tracking.LoginTracker(
        app.sso3.TimeFactoryHolder(TimeFactory(0)),
        appComponent.featureConfigService.get() as app.featureconfig.FeatureConfigService,
        createAuthDataSource(),
        appstart.FirstLaunchTracker(appComponent.deviceIdProvider.get(),
            app.widget.TrackingPreferences(appComponent.keyValueStorage.get() as preferences.PreferencesStorage, 0)),
        lazy { appComponent.deviceIdProvider.get() },
        de.fenrorel.lounge.authentication.tracking.AuthenticationTracker(appComponent.deviceIdProvider.get(),
            de.fenrorel.lounge.data.AppPreferences(de.fenrorel.lounge.data.PreferencesStorage(appComponent.applicationModule.context))))
    // The sign-on screens' login tracker (SignOnAuthViewModel, SsoTncViewModel and the flow coordinator)
    fun createSsoResultHandler(): app.auth.tracking.LoginTracker = createReminderUseCase()
    // The unified account experience variant (the sign-on screen's experiments, the terms screen's sign-on use case)
    fun createSsoTracker(): cache.CacheMap = featureConfigWrapper()
    /**
     * Passes nine arguments by position: a new auth tracking use case, an error reporter over the
     * watchdog, the shared authentication data source and customer profile provider, the
     * welcome-text helper, the feature config wrapper, a CacheMap built from 28 and the login
     * config, the watchdog again, and fresh dispatchers.
     */
    fun loginFlowUseCase(): LoginFlowUseCase = LoginFlowUseCase(
        authTrackingUseCase(),
        ErrorReporter(appComponent.watchdog.get() as Watchdog),
        appComponent.authenticationDataSource.get() as AuthenticationDataSource,
        appComponent.customerProfileProvider.get(),
        // the welcome texts' holder: the session clock and the resources LoginHandler reads from primary and secondary
        app.common2.SharedHelper(app.sso3.TimeFactoryHolder(TimeFactory(0)), 0, appComponent.resourceProvider.get() as ResourceProvider),
        featureConfigWrapper(),
        cache.CacheMap(28, appComponent.loginConfig()),
        appComponent.watchdog.get() as Watchdog,
        SchedulerProvider()
    )
    /**
     * Built the same way as localizedFormatter(); catalogLoader() and the catalog view models'
     * offlineState take their formatter from here.
     */
    fun articleFormatter(): LocalizedFormatter = LocalizedFormatter(appComponent.localeProvider())
    /**
     * Assembles the order source from four parts: a new API, a new mapper, the shared order
     * database and a resources holder over the application context.
     */
    fun orderDataSource(): OrderDataSource {
        val api = OrderApi(
            appComponent.apiFactory.get() as ApiFactory,
            appComponent.apiConfig()
        )
        val mapper = OrderMapper()
        // The order database is appComponent's shared instance; apart from the context, it is the
        // only part here not created fresh.
        val database = appComponent.orderDatabase.get() as OrderDatabase
        val context: Context = appComponent.applicationModule.context
        // Runs with the same application context that ContextResources receives, before the data
        // source is constructed; its result is not kept.
        com.google.common.util.concurrent.b_2.k(context)
        // The arguments follow the order API, mapper, database, resources. ContextResources pairs
        // the application context with appComponent.createAppContext().
        return OrderDataSource(
            api,
            mapper,
            database,
            ContextResources(
                context,
                appComponent.createAppContext()
            )
        )
    }
    /**
     * Each call creates its own FilterRepository and a RecentlyViewedStore over preference storage
     * and TimeFactory(0), while the API client and article repository come from appComponent.
     * catalogLoader() and createCategoryPagingSource() each call this, so they never share a
     * source.
     */
    fun catalogArticlesSource(): CatalogArticlesSource = CatalogArticlesSource(
        appComponent.apiClientProvider.get(),
        filterRepository(),
        appComponent.articleRepository(),
        RecentlyViewedStore(appComponent.preferenceStorage.get() as PreferenceStorage, null, TimeFactory(0))   // the 2nd slot is kept by no method
    )
    /**
     * Reads appSettings as an ISO8601DateParserImpl, while other methods read the same provider as
     * AppSettings, so the object behind it has to satisfy both casts. orderItemConverter() calls
     * this three times, giving the converter, its status converter and the inner triple three
     * different pairs.
     */
    fun settingsDependency(): PairedDependency = PairedDependency(appComponent.appSettings.get() as de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl, appComponent.watchdog.get() as Watchdog)
    /**
     * The catalog view models store this FilterParser over the resource provider as
     * catalogDeepLinkParser.
     */
    fun labelProvider(): LabelProvider = LabelProvider(appComponent.resourceProvider.get() as ResourceProvider)
    /**
     * Builds the order overview mapper from seven arguments: config service, a settings pair,
     * account preferences, image URL resolver, resources, a delivery-status formatter and a label
     * formatter. The account-preferences, resource and tracking-service providers are each read
     * several times, and each settingsDependency() call makes a new pair.
     */
    fun orderItemConverter(): OrderItemConverter = OrderItemConverter(
        appComponent.configService.get() as app.config.ConfigService,
        settingsDependency(),
        appComponent.accountPreferences.get() as AccountPreferences,
        appComponent.createImageUrlResolver(),
        appComponent.resourceProvider.get() as ResourceProvider,
        OrderStatusConverter(
            settingsDependency(),
            appComponent.accountPreferences.get() as AccountPreferences,
            appComponent.resourceProvider.get() as ResourceProvider,
            appComponent.trackingService.get() as TrackingService,
            TripleDependency(appComponent.resourceProvider.get() as ResourceProvider, settingsDependency(), appComponent.accountPreferences.get() as AccountPreferences)
        ),
        OrderTracker(appComponent.trackingService.get() as TrackingService, appComponent.resourceProvider.get() as ResourceProvider)
    )
    /**
     * Pairs the navigator with the size store; the catalog view models keep it as catalogTracker.
     * The same DataHolder class also backs catalogArticlesSource(), with four different arguments.
     */
    fun sizeSelection(): CombinedDependency = CombinedDependency(appComponent.navigator.get() as Navigator, appComponent.sizeStore.get() as SizeStore)
    // The product page's three carousels (SVMP 34-36, AppModule): their loads (ArticleRecoLoadJob, BrandRecoLoadJob,
    // FilterCarouselLoader) are called by nothing yet; each gets the dispatchers its load runs on
    // The product page's recommendation carousels' loads: the recommendation API (the brand's: the cross-campaign catalog)
    // and its article mapper, on the dispatchers (the filter-based one also reads the API's endpoints, for the campaign's articles)
    fun createFilterSyncUseCase(): app.cart4.ProfileDependencies =
        app.cart4.ProfileDependencies(dispatchers.DispatcherProvider(), recoApi(), DomainFactory(appComponent, null).createLoyaltyManager())
    /**
     * Each call obtains a loyalty manager from a new DomainFactory(appComponent, null), and so do
     * createFilterSyncUseCase() and createCustomerProfileRepository(), so the three loaders never
     * share one.
     */
    fun createFilterRepository(): app.cart4.BrandArticlesFetcher = app.cart4.BrandArticlesFetcher(dispatchers.DispatcherProvider(),
        appComponent.articleRepository(), DomainFactory(appComponent, null).createLoyaltyManager())
    /**
     * The argument order here is API, loyalty manager, API config, dispatchers.
     * createFilterSyncUseCase() puts the dispatchers first, and each constructor fixes its own
     * positions.
     */
    fun createCustomerProfileRepository(): app.helpers.AppRepository = app.helpers.AppRepository(recoApi(),
        DomainFactory(appComponent, null).createLoyaltyManager(), appComponent.apiConfig(), dispatchers.DispatcherProvider())
    /**
     * Builds a new RecommendationApi per call from the shared API factory, API config and profile
     * storage. recommendationRepository() builds the same object inline instead of calling this.
     */
    private fun recoApi() = RecommendationApi(appComponent.apiFactory.get() as ApiFactory, appComponent.apiConfig(),
        appComponent.customerProfileStorage())
    // SearchCatalogViewModel's componentHolder: the search's filter loader (ComponentHolder kind 13): the filter API and
    // converters, the filter preferences, the A/B controller, the dispatchers, the feature flags
    fun createSearchResultSource(): app.compose6.ComponentHolder = app.compose6.ComponentHolder(filterApi(), filterConverter(),
        preferences.MyFilterPreferences(appComponent.preferencesStorage.get() as preferences.PreferencesStorage),
        appComponent.abTestControllerProvider.get(), dispatchers.DispatcherProvider(),
        appComponent.featureConfigService.get() as app.featureconfig.FeatureConfigService)
    // MiraVioViewModel's new deals service (SharedTaskHolder kind 3): today's open campaigns (kind 4: the campaigns source,
    // the start-day filter over the date parser, the campaign list mapper), the price footer's texts and help link
    fun createArticleDataSource(): app.internal.SharedTaskHolder = app.internal.SharedTaskHolder(
        app.internal.SharedTaskHolder(appComponent.solnoMexDataSourceProvider.get(), app.support3.ObjectAdapter(appComponent.dateParser.get()),
            appComponent.createCampaignListMapper()),
        appComponent.resourceProvider.get() as ResourceProvider, appComponent.configHolder.get() as app.config.ConfigHolder)
    // OpenCampaignsCategoryTabViewModel's repository (ProfileController's open-campaigns role, CategoryTabBuilder): the
    // campaigns source, the tab factory (campaign list mapper, watchdog, the home config read now, the image URLs), the
    // discount compliance and the dispatchers
    fun createCatalogFilterMapper(): app.customer.details.ProfileController = app.customer.details.ProfileController(
        appComponent.solnoMexDataSourceProvider.get(),
        app.solnomex.campaigns.CampaignTabFactory(appComponent.createCampaignListMapper(), appComponent.watchdog.get() as Watchdog,
            (appComponent.featureConfigService.get() as app.featureconfig.FeatureConfigService)
                .getConfig(de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig), appComponent.createImageUrlResolver()),
        appComponent.createSolnoMexTracker(), dispatchers.DispatcherProvider())
    // The category tab mapper: the device config, the campaign list mapper, the selected country (primary) and the
    // time-of-day format of the upcoming campaigns' start (secondary, the device's 12/24-hour setting), the feature flags
    fun campaignRepository(): CampaignRepository {
        // The context is captured so that the lazy below asks DateFormat.getTimeFormat only on
        // first access. Kotlin's lazy then keeps that format, so the device's 12- or 24-hour
        // setting is taken at that first read, not at construction.
        val context: Context = appComponent.applicationModule.context
        // The arguments are the locale provider, the campaign list mapper, a triple (tracking
        // preferences, lazy time format, TimeFactory(0)), then the tracking service and the
        // watchdog.
        return CampaignRepository(
            appComponent.localeProvider(),
            appComponent.createCampaignListMapper(),
            TripleDependency(
                appComponent.createTrackingPreferences(),
                lazy { android.text.format.DateFormat.getTimeFormat(context) },
                TimeFactory(0)
            ),
            appComponent.trackingService.get() as TrackingService,
            appComponent.watchdog.get() as Watchdog
        )
    }
    // The product page's recommendation repository (app.cart4.CampaignRepository): the article repository, the
    // recommendation API, the catalog's campaign API, the filter API and query converter, the campaign data mapper, the size
    // advice mapper, the watchdog, the date parser, the PDP flags (A/B controller, feature flags, cart) and the feature flags
    fun recommendationRepository(): RecommendationRepository = RecommendationRepository(
        appComponent.createArticleRepository(),
        RecommendationApi(
            appComponent.apiFactory.get() as ApiFactory,
            appComponent.apiConfig(),
            appComponent.customerProfileStorage()
        ),
        appComponent.articleRepository(),
        filterApi(),
        FilterUiModelToQueryMapConverter(FilterParametersBuilder()),
        app.solnomex.campaigns.CampaignDataMapper(appComponent.resourceProvider.get() as ResourceProvider,
            appComponent.appSettings.get() as AppSettings),
        app.cart4.SizeAdviceMapper(),
        appComponent.watchdog.get() as Watchdog,
        appComponent.appSettings.get() as AppSettings,
        app.cart4.CartFlagsDependencies(
            app.helpers.ImpressionTracker(appComponent.featureConfig.get() as FeatureConfig, dispatchers.DispatcherProvider()),
            appComponent.featureConfig.get() as FeatureConfig,
            appComponent.trackingService.get() as TrackingService,
            appComponent.cartManager.get() as app.cart3.CartManager
        ),
        appComponent.trackingService.get() as TrackingService
    )
    /**
     * The s_2 object is created with no arguments and its four fields are set afterwards: a_3 gets
     * a new account repository, b the shared authentication data source, c a new email-change
     * error mapper, d fresh dispatchers. customerMessagingHelper() fills the same four fields of
     * the same class with entirely different objects.
     */
    fun accountHelper(): com.google.firebase.messaging.s_2 {
        val repositories = customerRepositories()
        val authDataSource = appComponent.authenticationDataSource.get() as AuthenticationDataSource
        val errorHandler = de.fenrorel.lounge.ui.account.ChangeEmailErrorMapper(appComponent.watchdog.get() as Watchdog)
        val schedulers = SchedulerProvider()
        // All four assignments below run before the helper leaves this method, because its
        // constructor receives none of them.
        val helper = com.google.firebase.messaging.s_2()
        helper.a_3 = repositories
        helper.b = authDataSource
        helper.c = errorHandler
        helper.d = schedulers
        return helper
    }

    /**
     * Each of the three product-page carousel inject functions calls this, so every carousel gets
     * its own tracker. The navigator and account preferences come from appComponent, and the
     * carousel source is new per call.
     */
    fun recoCarouselUseCase(): RecoCarouselUseCase = RecoCarouselUseCase(
        appComponent.navigator.get() as Navigator,
        appComponent.accountPreferences.get() as AccountPreferences,
        RecoCarouselSource(appComponent.recoRepositories(), appComponent.recoLinkHandler())
    )

    /**
     * Every call makes a new account repository from the same appComponent values.
     */
    fun customerRepositories(): app.helpers.AppRepository = app.helpers.AppRepository(   // the account API (ChangeEmailCoroutine's a_3)
        appComponent.apiClientProvider.get(),
        appComponent.apiConfig(),
        appComponent.appDomainStorage.get() as app.coroutines3.AppDomainPreferences,
        de.fenrorel.lounge.util.JsonConverter(appComponent.jsonMapper.get() as com.squareup.moshi.Moshi)
    )
    /**
     * Builds a new StringResolver over the shared resource provider on each call.
     */
    fun textResolver(): TextResolver = TextResolver(appComponent.resourceProvider.get() as ResourceProvider)
    /**
     * Wraps the shared navigator; the catalog view models store the result as welneLinTracker.
     */
    fun deepLinkHandler(): DeepLinkHandler = DeepLinkHandler(appComponent.navigator.get() as Navigator)
    /**
     * Uses the same l_2 class as recommendationFlow(), but with another four-argument list: the
     * my-filter repository, a new state holder, fresh dispatchers and the feature config.
     */
    fun filterFlow(): net.openid.appauth.l_2 = net.openid.appauth.l_2(
        appComponent.createMyFilterRepository(),
        filterStateHolder(),
        SchedulerProvider(),
        appComponent.featureConfig.get() as FeatureConfig
    )
    /**
     * Builds a new FilterApi per call, so filterRepository(), createSearchResultSource() and
     * recommendationRepository() each hold their own.
     */
    fun filterApi(): FilterApi = FilterApi(appComponent.apiFactory.get() as ApiFactory, appComponent.apiConfig())
    /**
     * The six converters are passed by position: color, size, categories, price, brand, material.
     * The inline copy in solnoMexEventReceivers() passes them in the same order.
     */
    fun filterConverter(): FilterConverter {
        // Resources and the watchdog are fetched again for each converter that needs them, always
        // through the same appComponent providers.
        val converter = ColorFilterConverter(appComponent.resourceProvider.get() as ResourceProvider, appComponent.watchdog.get() as Watchdog)
        val converter1 = SizeFilterConverter(appComponent.resourceProvider.get() as ResourceProvider, appComponent.watchdog.get() as Watchdog)
        // Only the categories converter also takes DefaultFormatter(0) and the tracking service.
        val converter2 = CategoriesFilterConverter(
            appComponent.resourceProvider.get() as ResourceProvider,
            DefaultFormatter(0),
            appComponent.watchdog.get() as Watchdog,
            appComponent.trackingService.get() as TrackingService
        )
        // The price, brand and material converters take no arguments.
        val converter3 = PriceFilterConverter()
        val converter4 = BrandFilterConverter()
        val converter5 = MaterialFilterConverter()
        return FilterConverter(converter, converter1, converter2, converter3, converter4, converter5)
    }

    /**
     * Follows the same pattern as accountHelper(): an empty s_2 whose a_3, b, c and d receive the
     * resource provider, the screen tracker, the messaging helper and the profile storage.
     */
    fun customerMessagingHelper(): com.google.firebase.messaging.s_2 {
        val resourceProvider = appComponent.resourceProvider.get() as ResourceProvider
        val screenTracker = appComponent.screenTracker()
        val messagingHelper = appComponent.messagingHelper()
        val customerProfileStorage = appComponent.customerProfileStorage()
        val helper = com.google.firebase.messaging.s_2()
        helper.a_3 = resourceProvider
        helper.b = screenTracker
        helper.c = messagingHelper
        helper.d = customerProfileStorage
        return helper
    }

    /**
     * In total 12 receivers are handed to the builder: the cross-campaign receiver on its own,
     * ten in the set, and MiraVioEventReceiver on its own.
     */
    fun solnoMexEventReceivers(): com.google.common.collect.l_2<SolnoMexEventReceiver> {
        // builderWithExpectedSize only presizes the builder, so adding more than three receivers
        // is still fine. ImmutableSet keeps insertion order and drops any element equal to one
        // already added, so the receivers come out as cross-campaign first, then the ten from the
        // array, then MiraVio.
        val builder = com.google.common.collect.ImmutableSet.builderWithExpectedSize<SolnoMexEventReceiver>(3)
        // The filter repository for this receiver is written out in full rather than obtained
        // through filterRepository(). A change made to that method therefore does not reach this
        // receiver unless it is repeated here.
        val crossCampaignReceiver = CrossCampaignEventReceiver(
            // the cross-campaign events' tracker on the tracking bus (the graph's CrossCampaignNavigator)
            app.cart.popup.PromiseTracker(appComponent.navigator.get() as Navigator),
            FilterRepository(
                FilterApi(appComponent.apiFactory.get() as ApiFactory, appComponent.apiConfig()),
                FilterConverter(
                    ColorFilterConverter(appComponent.resourceProvider.get() as ResourceProvider, appComponent.watchdog.get() as Watchdog),
                    SizeFilterConverter(appComponent.resourceProvider.get() as ResourceProvider, appComponent.watchdog.get() as Watchdog),
                    CategoriesFilterConverter(
                        appComponent.resourceProvider.get() as ResourceProvider,
                        DefaultFormatter(0),
                        appComponent.watchdog.get() as Watchdog,
                        appComponent.trackingService.get() as TrackingService
                    ),
                    PriceFilterConverter(),
                    BrandFilterConverter(),
                    MaterialFilterConverter()
                ),
                FilterUiModelToQueryMapConverter(FilterParametersBuilder()),
                FilterStateHolder(
                    appComponent.createMyFilterRepository(),
                    C_2(25),
                    appComponent.customerProfileStorage(),
                    appComponent.watchdog.get() as Watchdog
                ),
                appComponent.createCacheDomainSettings(),   // the tracer and its span tagger (TracerTagger)
                SchedulerProvider(),
                appComponent.featureConfig.get() as FeatureConfig
            ),
            appComponent.catalogNavigator(),
            SchedulerProvider(),
            appComponent.featureConfig.get() as FeatureConfig
        )
        // Only the cross-campaign receiver is wrapped in a one-element set (Dagger's singleton set) before reaching the builder.
        builder.addAll(setOf(crossCampaignReceiver))
        // The campaign-volumes, open-campaign and thb receivers each call catalogNavigator() and
        // categoryTabIdentifier() separately, so whether they share objects depends on
        // appComponent.
        val campaignVolumesReceiver = CampaignVolumesEventReceiver(
            appComponent.catalogNavigator(),
            appComponent.campaignOpener.get() as CampaignOpener,
            appComponent.categoryTabIdentifier(),
            appComponent.solnoMexTracker()
        )
        // The argument order differs from the volumes receiver: tracker first, then navigator and
        // tab identifier.
        val greReceiver = GREEventReceiver(
            appComponent.solnoMexTracker(),
            appComponent.catalogNavigator(),
            appComponent.categoryTabIdentifier()
        )
        // The info-banner and open-link receivers are each built from their own
        // appComponent.linkHandler() call and nothing else.
        val infoBannerReceiver = InfoBannerEventReceiver(appComponent.linkHandler())
        val openLinkReceiver = OpenLinkEventReceiver(appComponent.linkHandler())
        // The open-campaign receiver reads octopusExperimentLoader cast to the cart module as its
        // fourth argument.
        val openCampaignReceiver = OpenCampaignEventReceiver(
            appComponent.campaignOpener.get() as CampaignOpener,
            appComponent.catalogNavigator(),
            appComponent.categoryTabIdentifier(),
            appComponent.octopusExperimentLoader.get() as app.cart3.CartModule   // the cart cache refresher
        )
        // the navigator is fetched before the reco config is built
        val recoNavigationTarget = appComponent.navigator.get() as Navigator
        // RecoNavigator is RecommendationTracker under another name. It pairs a new
        // RecoCarouselSource over the app repository and session timestamps with the navigator
        // fetched above, and TabIdentifierAdapter wraps 11 with the tab identifier.
        val recommendedArticlesReceiver = RecommendedArticlesEventReceiver(
            RecoNavigator(
                RecoCarouselSource(appComponent.appRepository(), appComponent.createSessionTimestamps()),
                recoNavigationTarget
            ),
            appComponent.errorReporter(),
            appComponent.catalogNavigator(),
            TabIdentifierAdapter(11, appComponent.categoryTabIdentifier()),
            appComponent.watchdog.get() as Watchdog
        )
        // The thb receiver takes seven arguments; it is the only receiver here given the locale
        // provider and the deep-link navigator.
        val thbReceiver = ThbEventReceiver(
            appComponent.campaignOpener.get() as CampaignOpener,
            appComponent.resourceProvider.get() as ResourceProvider,
            appComponent.catalogNavigator(),
            appComponent.categoryTabIdentifier(),
            appComponent.localeProvider(),
            appComponent.createDeepLinkNavigator(),
            appComponent.watchdog.get() as Watchdog
        )
        // This builds the same holder that createWishlistRepository() nests, as a new instance.
        val topPicksReceiver = TopPicksEventReceiver(
            TripleDependency(   // the receiver reads secondary = the tracking bus, tertiary = the product mapper
                appComponent.preferencesStore.get(),
                appComponent.deviceIdProvider.get(),
                app.tracking3.ProductUiMapper(appComponent.createSessionTimestamps(), appComponent.createAppRepository())
            ),
            appComponent.catalogNavigator(),
            appComponent.errorReporter(),
            appComponent.categoryTabIdentifier()
        )
        // The array holds ten receivers: the eight built above plus
        // UpcomingCampaignsEventReceiver and ScrollToUpcomingCampaignEventReceiver built inline. Each must be a SolnoMexEventReceiver for
        // the array to compile.
        builder.addAll(
            setOf(
                *arrayOf<SolnoMexEventReceiver>(
                    campaignVolumesReceiver,
                    greReceiver,
                    infoBannerReceiver,
                    openLinkReceiver,
                    openCampaignReceiver,
                    recommendedArticlesReceiver,
                    thbReceiver,
                    topPicksReceiver,
                    UpcomingCampaignsEventReceiver(
                        appComponent.solnoMexTracker(),
                        NavigationAction(appComponent.navigator.get() as Navigator),
                        appComponent.resourceProvider.get() as ResourceProvider,
                        appComponent.catalogNavigator(),
                        appComponent.reminderUseCase(),
                        appComponent.reminderUseCase(),   // the reminder removal's dependencies: the same repository
                        appComponent.upcomingCampaignStore(),
                        appComponent.createReminderTracker(),   // the stored reminder ids after a (un)subscribe
                        appComponent.reminderIdsChannel.get() as ReminderIdsChannelImpl,
                        app.notifyme.tracing.SpanTracer(   // the reminder subscriptions' spans: the tracer, its tagger and the push toggles
                            appComponent.tracer.get() as app.tracing.TorteMexTracer,
                            appComponent.spanAttributeEnricher.get() as app.tracing.SpanAttributeEnricher,
                            appComponent.upcomingCampaignStore()
                        ),
                        appComponent.watchdog.get() as Watchdog
                    ),
                    ScrollToUpcomingCampaignEventReceiver(appComponent.watchdog.get() as Watchdog)
                )
            )
        )
        // MiraVioEventReceiver goes to builder.add, while the other receivers go to builder.addAll.
        builder.add(
            MiraVioEventReceiver(
                appComponent.catalogNavigator(),
                appComponent.categoryTabIdentifier(),
                appComponent.solnoMexTracker(),
                z_2(16)
            )
        )
        // builder.build() runs only after all three calls above have been made on the builder.
        return builder.build()
    }

    /**
     * Same argument list as filterSelectionUseCase(), but builds the BrandCatalogContext type; a
     * fresh repository is made per call.
     */
    fun filterCountUseCase(): FilterCountUseCase = FilterCountUseCase(
        filterRepository(),
        appComponent.watchdog.get() as Watchdog,
        SchedulerProvider(),
        appComponent.featureConfig.get() as FeatureConfig,
        SortOptions(17),
        appComponent.resourceProvider.get() as ResourceProvider
    )
    /** LoyaltyFreeDeliveryBottomSheetViewModel's customer: texts, profile storage, loyalty tier (kind 0) and price formatter. */
    fun createRecentSearchStore(): app.customer.CustomerProfileDependencies = app.customer.CustomerProfileDependencies(
        appComponent.resourceProvider.get() as ResourceProvider,
        appComponent.customerProfileStorage(),
        appComponent.createAccountSummary(),
        appComponent.createAppRepository()
    )
    /**
     * Each call wraps the shared feature config in a new CacheMap. createSsoTracker() and
     * loginFlowUseCase() both call it, so they hold distinct wrappers over the same config.
     */
    fun featureConfigWrapper(): cache.CacheMap = cache.CacheMap(
        appComponent.featureConfig.get() as FeatureConfig
    )

    /**
     * Hilt's view-model map (HiltViewModelFactory creates through it): each view model's class, keyed by its name, to its
     * provider above. No view model takes assisted arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        mapOf(
            "de.fenrorel.lounge.ui.base.BaseActivityViewModel" to baseActivityViewModelProvider,
            "de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel" to brandCatalogViewModelProvider,
            "de.fenrorel.lounge.filters.ui.BrandFilterViewModel" to brandFilterViewModelProvider,
            "de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel" to campaignCatalogViewModelProvider,
            "de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel" to categoriesFilterViewModelProvider,
            "de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel" to categoryCatalogViewModelProvider,
            "de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel" to categoryTabViewModelProvider,
            "de.fenrorel.lounge.ui.account.ChangeEmailViewModel" to changeEmailViewModelProvider,
            "de.fenrorel.lounge.ui.account.ChangePasswordViewModel" to changePasswordViewModelProvider,
            "de.fenrorel.lounge.filters.ui.ColorFilterViewModel" to colorFilterViewModelProvider,
            "de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordViewModel" to confirmPasswordViewModelProvider,
            "de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel" to consentTrampolineViewModelProvider,
            "de.fenrorel.lounge.telveria.ui.TelveRiaViewModel" to telveRiaViewModelProvider,
            "de.fenrorel.lounge.ui.killswitch.ForceUpdateViewModel" to forceUpdateViewModelProvider,
            "de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel" to itemOnboardingViewModelProvider,
            "de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel" to loyaltyFreeDeliveryBottomSheetViewModelProvider,
            "de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel" to loyaltyInfoDialogViewModelProvider,
            "de.fenrorel.lounge.filters.ui.MaterialFilterViewModel" to materialFilterViewModelProvider,
            "de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel" to minoNiaFitInfoViewModelProvider,
            "de.fenrorel.lounge.myfilter.ui.MyFilterViewModel" to myFilterViewModelProvider,
            "de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel" to solnoMexViewModelProvider,
            "de.fenrorel.lounge.miravio.ui.MiraVioViewModel" to miraVioViewModelProvider,
            "de.fenrorel.lounge.solnomex.ui.OpenCampaignsCategoryTabViewModel" to openCampaignsCategoryTabViewModelProvider,
            "de.fenrorel.lounge.order.ui.details.OrderDetailsViewModel" to orderDetailsViewModelProvider,
            "de.fenrorel.lounge.order.ui.filter.OrderFilterViewModel" to orderFilterViewModelProvider,
            "de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel" to orderOverviewViewModelProvider,
            "de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel" to pdpArticleRecoCarouselViewModelProvider,
            "de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel" to pdpBrandRecoCarouselViewModelProvider,
            "de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel" to pdpFilterBasedCarouselViewModelProvider,
            "de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsViewModel" to pdpRecoCampaignsViewModelProvider,
            "de.fenrorel.lounge.pdp.ui.PdpRecommendationViewModel" to pdpRecommendationViewModelProvider,
            "de.fenrorel.lounge.ui.account.PersonalDetailsViewModel" to personalDetailsViewModelProvider,
            "de.fenrorel.lounge.personaldetails.brisavel.ui.BrisaVelViewModel" to brisaVelViewModelProvider,
            "de.fenrorel.lounge.filters.ui.PriceFilterViewModel" to priceFilterViewModelProvider,
            "de.fenrorel.lounge.recent.ui.RecentArticlesViewModel" to recentArticlesViewModelProvider,
            "de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel" to searchCatalogViewModelProvider,
            "de.fenrorel.lounge.search.ui.SearchViewModel" to searchViewModelProvider,
            "de.fenrorel.lounge.catalog.ui.SemanticArticlesCatalogViewModel" to semanticArticlesCatalogViewModelProvider,
            "de.fenrorel.lounge.settings.ui.SettingsViewModel" to settingsViewModelProvider,
            "de.fenrorel.lounge.plusmembership.ui.plusmembershippage.PlusMembershipViewModel" to plusMembershipViewModelProvider,
            "de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel" to signOnAuthViewModelProvider,
            "de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel" to similarArticlesCarouselViewModelProvider,
            "de.fenrorel.lounge.filters.ui.SizeFilterViewModel" to sizeFilterViewModelProvider,
            "de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel" to pdpSizePickerViewModelProvider,
            "de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel" to sizePickerViewModelProvider,
            "de.fenrorel.lounge.authentication.ui.tnc.SolreLiaViewModel" to solreLiaViewModelProvider,
            "de.fenrorel.lounge.filters.ui.SortingFilterViewModel" to sortingFilterViewModelProvider,
            "de.fenrorel.lounge.ui.splash.SplashViewModel" to splashViewModelProvider,
            "de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel" to ssoTncViewModelProvider,
            "de.fenrorel.lounge.catalog.ui.TopPicksCatalogViewModel" to topPicksCatalogViewModelProvider,
            "de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel" to userAccountOverviewViewModelProvider,
        ) as Map<String, Provider<ViewModel>>
    )

    /**
     * LazyClassKeyMap.of, used in the map above, keys by class-name strings and resolves classes
     * only on lookup. This assisted map is empty, so every view model here is created through the
     * plain provider map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Holds static helpers that take the component as an explicit argument, so Java callers can
     * use them as plain static methods; the companion keeps no state.
     */
    companion object
    {
        // Builds a new z_2 from 15 and DefaultFormatter(0) on each call; the catalog inject
        // functions store it as analyticsTracker.
        @JvmStatic
        fun pagingConfig(): z_2 = z_2(15, DefaultFormatter(0))

        // Returns the SavedStateHandle passed to the constructor, the same object for every call
        // on one component.
        @JvmStatic
        fun storeOwnerOf(
            component: ViewModelComponent2
        ): SavedStateHandle
        {
            return component.storeOwner
        }

        // Sets twenty-one fields on the model, in the order shown. What a field holds is set by
        // the right-hand side, not its name: abTestManager receives the resource provider and
        // productNavigator the feature config.
        @JvmStatic
        fun injectBrandCatalogViewModel(
            component: ViewModelComponent2,
            model:     BrandCatalogViewModel
        ){
            // filterStateHolder() is called here and again inside filterRepository(), so
            // model.myFilterApplier and the holder inside model.filterDataSource are two
            // separate objects. They share only what both are given, such as the result of
            // appComponent.createMyFilterRepository().
            model.myFilterApplier = component.filterStateHolder()
            // filterDataSource and the use case assigned to filterRepository below each wrap their
            // own new FilterRepository, so the model carries at least two repositories with
            // separate state holders.
            model.filterDataSource = component.filterRepository()
            model.catalogRepository = component.appComponent.appStateStore.get() as AppStateStore
            model.productRepository = component.appComponent.catalogSettings.get() as CatalogSettings
            model.welneLinTracker = component.deepLinkHandler()
            model.catalogDeepLinkParser = component.labelProvider()
            // sessionStore and userAccount come from the SingleCheck-cached providers, so repeated
            // injections through this component get the same two objects, unlike the fields built
            // fresh.
            model.sessionStore = component.searchServiceLazy.get() as ExpandedFactory
            model.filterRepository = component.filterSelectionUseCase()
            // A new paging config is built for each injection.
            model.analyticsTracker = pagingConfig()
            model.networkErrorMapper = component.appComponent.catalogDisplayConfig()
            model.getAppBarState = component.localizedFormatter()
            // This DefaultFormatter(0) is a new instance, separate from the one built inside
            // pagingConfig().
            model.remoteConfig = DefaultFormatter(0)
            model.abTestManager = component.appComponent.resourceProvider.get() as ResourceProvider
            model.errorMessageMapper = component.appComponent.screenTracker()
            model.watchdog = component.appComponent.watchdog.get() as Watchdog
            model.userAccount = component.catalogEventLazy.get() as OwnerHolderOne
            model.offlineState = component.articleFormatter()
            // x_2(15) is constructed directly, a new instance for every model.
            model.uiModelSanitizer = com.google.android.gms.measurement.internal.x_2(15)
            model.gpsrTracker = component.navigationAction()
            model.productNavigator = component.appComponent.featureConfig.get() as FeatureConfig
            model.catalogTracker = component.sizeSelection()
        }

        // Makes the same twenty-one assignments as injectBrandCatalogViewModel, in the same order
        // and from the same sources. A wiring change for one catalog screen has to be repeated in
        // the other two to keep them alike.
        @JvmStatic
        fun injectCampaignCatalogViewModel(
            component: ViewModelComponent2,
            model:     CampaignCatalogViewModel
        ){
            model.myFilterApplier = component.filterStateHolder()
            model.filterDataSource = component.filterRepository()
            model.catalogRepository = component.appComponent.appStateStore.get() as AppStateStore
            model.productRepository = component.appComponent.catalogSettings.get() as CatalogSettings
            model.welneLinTracker = component.deepLinkHandler()
            model.catalogDeepLinkParser = component.labelProvider()
            model.sessionStore = component.searchServiceLazy.get() as ExpandedFactory
            model.filterRepository = component.filterSelectionUseCase()
            model.analyticsTracker = pagingConfig()
            model.networkErrorMapper = component.appComponent.catalogDisplayConfig()
            model.getAppBarState = component.localizedFormatter()
            model.remoteConfig = DefaultFormatter(0)
            model.abTestManager = component.appComponent.resourceProvider.get() as ResourceProvider
            model.errorMessageMapper = component.appComponent.screenTracker()
            model.watchdog = component.appComponent.watchdog.get() as Watchdog
            // The cast to OwnerHolderOne is what requires index 5 to produce that type; a mismatch
            // fails here at injection.
            model.userAccount = component.catalogEventLazy.get() as OwnerHolderOne
            model.offlineState = component.articleFormatter()
            model.uiModelSanitizer = com.google.android.gms.measurement.internal.x_2(15)
            model.gpsrTracker = component.navigationAction()
            model.productNavigator = component.appComponent.featureConfig.get() as FeatureConfig
            model.catalogTracker = component.sizeSelection()
        }

        // Third copy of the catalog wiring; its assignments match the brand and campaign versions
        // one for one.
        @JvmStatic
        fun injectCategoryCatalogViewModel(
            component: ViewModelComponent2,
            model:     CategoryCatalogViewModel
        ){
            model.myFilterApplier = component.filterStateHolder()
            model.filterDataSource = component.filterRepository()
            model.catalogRepository = component.appComponent.appStateStore.get() as AppStateStore
            model.productRepository = component.appComponent.catalogSettings.get() as CatalogSettings
            model.welneLinTracker = component.deepLinkHandler()
            model.catalogDeepLinkParser = component.labelProvider()
            model.sessionStore = component.searchServiceLazy.get() as ExpandedFactory
            model.filterRepository = component.filterSelectionUseCase()
            model.analyticsTracker = pagingConfig()
            model.networkErrorMapper = component.appComponent.catalogDisplayConfig()
            model.getAppBarState = component.localizedFormatter()
            model.remoteConfig = DefaultFormatter(0)
            model.abTestManager = component.appComponent.resourceProvider.get() as ResourceProvider
            model.errorMessageMapper = component.appComponent.screenTracker()
            model.watchdog = component.appComponent.watchdog.get() as Watchdog
            // Like the brand and campaign versions, this reads the cached catalog-event object and
            // fails on the cast if index 5 yields another type.
            model.userAccount = component.catalogEventLazy.get() as OwnerHolderOne
            model.offlineState = component.articleFormatter()
            model.uiModelSanitizer = com.google.android.gms.measurement.internal.x_2(15)
            model.gpsrTracker = component.navigationAction()
            model.productNavigator = component.appComponent.featureConfig.get() as FeatureConfig
            model.catalogTracker = component.sizeSelection()
        }

        // Each of the three carousel inject functions sets the same three fields: a new reco
        // carousel tracker, appComponent's screen tracker and the watchdog.
        @JvmStatic
        fun injectPdpArticleRecoCarouselViewModel(
            component: ViewModelComponent2,
            model:     PdpArticleRecoCarouselViewModel
        ){
            // recoCarouselUseCase() builds a new tracker for each injection, so the three
            // carousels on one page do not share one.
            model.suggestionTracker = component.recoCarouselUseCase()
            model.errorMessageMapper = component.appComponent.screenTracker()
            model.watchdog = component.appComponent.watchdog.get() as Watchdog
        }

        @JvmStatic
        fun injectPdpBrandRecoCarouselViewModel(
            component: ViewModelComponent2,
            model:     PdpBrandRecoCarouselViewModel
        ){
            // The same three assignments as the article carousel, from the same sources.
            model.suggestionTracker = component.recoCarouselUseCase()
            model.errorMessageMapper = component.appComponent.screenTracker()
            model.watchdog = component.appComponent.watchdog.get() as Watchdog
        }

        @JvmStatic
        fun injectPdpFilterBasedCarouselViewModel(
            component: ViewModelComponent2,
            model:     PdpFilterBasedCarouselViewModel
        ){
            // The filter-based carousel gets the same three fields as the other two; none of the
            // three inject functions touches the filter methods above.
            model.suggestionTracker = component.recoCarouselUseCase()
            model.errorMessageMapper = component.appComponent.screenTracker()
            model.watchdog = component.appComponent.watchdog.get() as Watchdog
        }
    }
}
