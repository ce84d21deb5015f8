/*
 * Builds the dependencies that view models need on demand, taking shared services from
 * AppComponent2's providers with get() and casting each to the type the constructor expects.
 * Nothing is cached at this level. Every call creates new SchedulerProviders, converters, data
 * sources and wrappers, so two callers share an object only when a component provider or component
 * method hands out the same one. Several builders feed others. articleConverter() goes into the
 * three recommendation builders, customerRepositories() into the customer bundles and
 * dependencies, and recommendationRepository() into the onboarding and carousel use cases, so
 * changing one of them changes all of its consumers. The methods keep no state between calls, so
 * they can be called in any order.
 */
package app.di3

import app.coroutines3.LocaleProvider as AccountPreferences
import account.AccountStore
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import apiconfig.ApiConfig
import appstate.AppStateNotifier
import app.config.ConfigService as AppStateStore
import app.article.ui.ArticleRecoMapper as ArticleConverter
import assembly.AssembledUseCase
import app.checkout.AnalyticsTracker as AuthNavigation
import app.filter.coroutine.ServiceBundle
import campaign.CampaignConfig
import campaign.CampaignStateChannel
import campaigns.CampaignMapper
import app.cart4.CampaignRepository
import catalogdata.CatalogArticlesSource
import app.catalog.CatalogDependencies as CatalogLoader
import catalogdomain.CatalogPreferenceReader
import app.catalog.BrandCatalogContext as FilterCountUseCase
import app.catalog.FilterDependencies as FilterSelectionUseCase
import welnelin.WelneLinManager as CatalogSettings
import combine.CombinedDependency
import com.google.android.gms.measurement.internal.B_2
import com.google.android.gms.measurement.internal.C_2
import com.google.android.gms.measurement.internal.z_2
import dispatchers.DispatcherProvider as SchedulerProvider
import abtesting.assignment.AbTestController as FeatureConfig
import crosscampaign.CrossCampaignNavigator
import customer.CustomerInfoUseCase
import database.OrderDatabase
import de.fenrorel.lounge.appdomain.AppDomainTracker
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.AuthenticationTrackingStorageImpl
import de.fenrorel.lounge.authentication.domain.AuthenticationUseCase
import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel
import de.fenrorel.lounge.customer.data.CustomerDataSource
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
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.listener.CampaignVolumesEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.GREEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.InfoBannerEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.OpenCampaignEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.OpenLinkEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.RecommendedArticlesEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.ThbEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.TopPicksEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver
import de.fenrorel.lounge.miravio.ui.listener.MiraVioEventReceiver
import de.fenrorel.lounge.order.data.OrderApi
import de.fenrorel.lounge.order.data.OrderDataSource
import de.fenrorel.lounge.pdp.data.OnboardingDataSource
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.pdp.data.model.onboarding.OnboardingConverter
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.account.AccountErrorHandler
import de.fenrorel.lounge.util.data.TimeFactory
import app.tracking.events.WelneLinTracker as DeepLinkHandler
import app.product.info.AuthEventHandler as ErrorReporter
import featurecheck.FeatureCheckUseCase
import feedback.InAppFeedback
import feedbackui.FeedbackPrompter
import app.image3.ImageCacheDirectory as ContextResources
import app.myfilter.MyFilterInteractor as FilterStateHolder
import app.filter.coroutine.FilterRepository
import app.filter.coroutine.ServiceBundle as FilterUseCase
import app.recent.DeviceSettings as StoredFlag
import app.category.CategoryFilterKt as DefaultFormatter
import dagger.hilt.internal.GeneratedComponent
import history.RecentlyViewedStore
import identity.IdentityStore
import javax.inject.Provider
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import app.di3.SwitchingViewModelProvider as IndexedProvider
import app.filter.FilterParser as LabelProvider
import limits.LimitConfig
import loader.DataLoader
import login.LoginStateHandler
import app.auth2.LoginHandler as LoginFlowUseCase
import logout.LogoutUseCase
import mapping.ResourceTextMapper
import mapping.WatchdogErrorMapper
import app.order.status.OrderStatusFormatter as MessageFormatter
import myloungeevents.SolnoMexEventReceiver
import app.tracking.TrackingEvents as NavigationAction
import app.consent2.EventDispatcher as Navigator
import app.network2.ApiClient as ApiFactory
import options.OptionFlag
import app.order2.OrderSources as OrderUseCase
import nordero.OrderLabelFormatter as OrderTracker
import app.order.OrderOverviewMapper as OrderItemConverter
import app.order.OrderCancellationConverter as OrderMapper
import app.order.OrderDeliveryFormatter as OrderStatusConverter
import pairs.PairedSource
import pdpreco.RecoCarouselSource
import pdpreco.RecoCarouselUseCase
import pdpstate.PdpStateReader
import app.recent.DeviceSettings as PreferenceFlag
import ui.layout2.ColumnCalculator as LocalizedFormatter
import profile.ProfileRepository
import profile.ProfileStore
import profilefilters.ProfileFilterDefaults
import prompts.PromptUseCase
import query.QueryDefaults
import query.QueryRepository
import reco.OnboardingRecommendationUseCase
import reco.RecommendationArticlesUseCase
import reco.RecommendationCarouselUseCase
import reco.RecommendationConverter
import reco.RecommendationRepository
import app.tracking3.RecommendationTracker
import app.tracking3.SolnoMexTracker as CampaignOpener
import recos.RecoCache
import recos.RecoNavigator
import recos.RecoSource
import app.resources2.ResourceText as ResourceProvider
import session.SessionClock
import session.SessionManager
import session.SessionStateReader
import dates.DateParser as AppSettings
import setutils.ArraySets
import shared.ConfigDependency
import app.helpers.DataHolder as PairedDependency
import shared.RepositoryBundle
import shared.StoredDependency
import shared.TrackedDependency
import shared.TripleDependency
import sizes.SizeStore
import sorting.SortOptions
import preferences.PreferencesStorage as PreferenceStorage
import storage.UserStorage
import tabselection.TabIdentifierAdapter
import tabsync.TabSelectionUseCase
import app.account.ui.StringResolver as TextResolver
import app.featureconfig.FeatureConfigService as TrackingService
import app.rx.DomainSettingsUseCase
import upcomingfilter.UpcomingFilterUseCase
import app.internal.SharedTaskHolder as CombinedUseCase
import app.sensor.CacheMap as ServiceWrapper

// Bindings of ViewModelComponent2 that no file calls under these names (SwitchingViewModelProvider asks for the
// view-model graph under other names, and these could not be paired by their consumers' parameter types): moved here
// unchanged, out of the build. Each returns to ViewModelComponent2 once a caller is joined to it.
@Suppress("UNCHECKED_CAST")
abstract class ViewModelComponent2Pending(val appComponent: AppComponent2) {
    /**
     * Wraps a new customerRepositories() result. customerErrorDependency(),
     * customerTrackedDependency(), customerConfigDependency() and accountHelper() each build their
     * own as well.
     */
    fun accountRepositories(): RepositoryBundle {
        val repositories = customerRepositories()
        val accountConfig = appComponent.accountConfig()
        val schedulers = SchedulerProvider()
        // This mapper gets 0 as its second argument, while resourceTextMapper() passes 1 to the
        // same constructor. The two mappers are therefore built differently, and one should not be
        // swapped for the other without checking what ResourceTextMapper does with that value.
        val textMapper = ResourceTextMapper(appComponent.resourceProvider.get() as ResourceProvider, 0)
        return RepositoryBundle(repositories, accountConfig, schedulers, textMapper)
    }
    /**
     * featureConfig is read from its provider twice, and two separate SchedulerProviders are made.
     * The nested ConfigDependency therefore holds its own scheduler provider rather than the use
     * case's.
     */
    fun articleListUseCase(): AssembledUseCase = AssembledUseCase(
        catalogArticlesSource(),
        appComponent.catalogFilterConfig(),
        appComponent.featureConfig.get() as FeatureConfig,
        SchedulerProvider(),
        articleFormatter(),
        ConfigDependency(
            appComponent.featureConfig.get() as FeatureConfig,
            SchedulerProvider()
        ),
        appComponent.trackingService.get() as TrackingService
    )
    /**
     * loginRepository(), tokenStore() and credentialsStore() are component methods called once per
     * build. Whether they return shared instances is decided in AppComponent2, not here.
     */
    fun authenticationUseCase(): AuthenticationUseCase = AuthenticationUseCase(
        appComponent.loginRepository(),
        appComponent.tokenStore(),
        appComponent.credentialsStore(),
        appComponent.watchdog.get() as Watchdog,
        SchedulerProvider()
    )
    /**
     * campaignSource() is called again in campaignLoader(). The dependency and the loader share a
     * source only if the component returns the same one each time.
     */
    fun campaignDependency(): CombinedDependency = CombinedDependency(appComponent.campaignSource(), 15, SchedulerProvider())
    fun campaignLoader(): DataLoader = DataLoader(appComponent.campaignSource(), SchedulerProvider())
    /**
     * The CampaignMapper is built inline from four component values, so each repository gets its
     * own mapper. The repository itself reads the same solnoMexDataSource provider as
     * solnoMexCampaignsUseCase() and solnoMexUseCase().
     */
    fun campaignQueryRepository(): QueryRepository = QueryRepository(
        CampaignMapper(
            appComponent.campaignStore(),
            appComponent.watchdog.get() as Watchdog,
            appComponent.localeProvider(),
            appComponent.createImageUrlResolver()
        ),
        appComponent.solnoMexDataSource.get() as SolnoMexDataSourceImpl,
        SchedulerProvider(),
        appComponent.customerInfo()
    )
    /**
     * sessionStateReader() follows the same two-argument pattern but passes 1 and the account
     * store. Keep the int with its own reader when moving either line.
     */
    fun catalogPreferenceReader(): CatalogPreferenceReader = CatalogPreferenceReader(appComponent.userStorage.get() as UserStorage, 0)
    /**
     * All four arguments come from the component. This builder creates no objects of its own
     * besides the use case.
     */
    fun customerInfoUseCase(): CustomerInfoUseCase = CustomerInfoUseCase(
        appComponent.customerProfileStorage(),
        appComponent.customerPreferences(),
        appComponent.resourceProvider.get() as ResourceProvider,
        appComponent.messagingHelper()
    )
    /**
     * Each bundle gets a new customerRepositories() result and a new QueryDefaults, so two bundles
     * never share repository state through this method.
     */
    fun customerServiceBundle(): ServiceBundle = ServiceBundle(
        SchedulerProvider(),
        appComponent.customerDataSource.get() as CustomerDataSource,
        customerRepositories(),
        appComponent.newsletterSettings(),
        QueryDefaults()
    )
    /**
     * TrackedDependency is built from the delivery repository here and from customerRepositories()
     * in customerTrackedDependency(). Each passes its own int in the second position.
     */
    fun deliveryTrackedDependency(): TrackedDependency = TrackedDependency(appComponent.deliveryRepository(), 8, SchedulerProvider())
    /**
     * The tracking service is wrapped in a new AppDomainTracker. That tracker is paired with the
     * app environment, and the pair is the use case's first argument.
     */
    fun domainSettingsUseCase(): DomainSettingsUseCase = DomainSettingsUseCase(
        PairedSource(
            appComponent.appEnvironment(),
            AppDomainTracker(appComponent.trackingService.get() as TrackingService)
        ),
        B_2(28),
        appComponent.domainPreferences()
    )
    /**
     * Feature flags and customer info are read at build time. A new use case is returned on every
     * call.
     */
    fun featureCheckUseCase(): FeatureCheckUseCase = FeatureCheckUseCase(
        appComponent.featureConfig.get() as FeatureConfig,
        appComponent.customerInfo()
    )
    /**
     * The prompter is built empty and its inAppFeedback is set before return.
     */
    fun feedbackPrompter(): FeedbackPrompter {
        // feedbackWrapper() reads the same inAppFeedback provider. The prompter and the wrapper
        // hold the same object only if that provider returns one instance.
        val inAppFeedback = appComponent.inAppFeedback.get() as InAppFeedback
        val prompter = FeedbackPrompter()
        prompter.inAppFeedback = inAppFeedback
        return prompter
    }
    fun feedbackWrapper(): ServiceWrapper = ServiceWrapper(
        appComponent.inAppFeedback.get() as InAppFeedback
    )
    /**
     * onboardingRecommendationUseCase() builds an identical OnboardingDataSource →
     * RecommendationApi chain separately. A change to the API's inputs must be made in both
     * places.
     */
    fun onboardingLoader(): DataLoader = DataLoader(
        OnboardingDataSource(
            RecommendationApi(
                appComponent.apiFactory.get() as ApiFactory,
                appComponent.apiConfig(),
                appComponent.customerProfileStorage()
            ),
            OnboardingConverter()
        ),
        SchedulerProvider()
    )
    /**
     * The data source here is not the one used by onboardingLoader(), even though both are built
     * the same way.
     */
    fun onboardingRecommendationUseCase(): OnboardingRecommendationUseCase = OnboardingRecommendationUseCase(
        OnboardingDataSource(
            RecommendationApi(
                appComponent.apiFactory.get() as ApiFactory,
                appComponent.apiConfig(),
                appComponent.customerProfileStorage()
            ),
            OnboardingConverter()
        ),
        recommendationRepository(),
        appComponent.onboardingStore(),
        SchedulerProvider(),
        RecommendationConverter()
    )
    /**
     * PreferenceFlag and StoredFlag (in logoutUseCase()) are both aliases of the same
     * DeviceSettings class. They are built from the same preference storage with different ints, 4
     * here and 3 there.
     */
    fun promptUseCase(): PromptUseCase = PromptUseCase(
        PreferenceFlag(appComponent.preferenceStorage.get() as PreferenceStorage, 4),
        appComponent.resourceProvider.get() as ResourceProvider
    )
    /**
     * This uses the two-argument CombinedDependency constructor (reco config plus navigator),
     * while campaignDependency() uses the three-argument one.
     */
    fun recoNavigationDependency(): CombinedDependency = CombinedDependency(appComponent.recoConfig(), appComponent.navigator.get() as Navigator)
    /**
     * This uses the three-argument ConfigDependency form: preference storage, reco tracker and
     * reco experiment.
     */
    fun recoTrackingDependency(): ConfigDependency = ConfigDependency(
        appComponent.preferenceStorage.get() as PreferenceStorage,
        appComponent.recoTracker(),
        appComponent.recoExperiment()
    )
    /**
     * Each call builds a fresh articleConverter() and a fresh FilterParametersBuilder.
     * recommendationRepositories() takes the same article repository, converter, config and
     * tracking service, but in a different order.
     */
    fun recommendationArticlesUseCase(): RecommendationArticlesUseCase = RecommendationArticlesUseCase(
        appComponent.articleRepository(),
        FilterParametersBuilder(),
        appComponent.trackingService.get() as TrackingService,
        appComponent.recentlyViewedConfig(),
        articleConverter(),
        SchedulerProvider()
    )
    /**
     * recommendationRepository() and articleConverter() are both rebuilt here, so the carousel
     * does not share them with onboardingRecommendationUseCase() or the other recommendation
     * builders.
     */
    fun recommendationCarouselUseCase(): RecommendationCarouselUseCase = RecommendationCarouselUseCase(
        recommendationRepository(),
        appComponent.customerProfileStorage(),
        SchedulerProvider(),
        articleConverter(),
        appComponent.trackingService.get() as TrackingService
    )
    /**
     * The argument order differs from recommendationArticlesUseCase() even though the inputs
     * match. Keep each order aligned with its own constructor.
     */
    fun recommendationRepositories(): RepositoryBundle = RepositoryBundle(
        appComponent.articleRepository(),
        articleConverter(),
        appComponent.recentlyViewedConfig(),
        appComponent.trackingService.get() as TrackingService,
        SchedulerProvider()
    )
    /**
     * This passes 1 where accountRepositories() passes 0 to the same constructor.
     */
    fun resourceTextMapper(): ResourceTextMapper = ResourceTextMapper(appComponent.resourceProvider.get() as ResourceProvider, 1)
    /**
     * The account store provider value is cast to AccountStore. If the provider holds any other
     * type, the cast fails with ClassCastException when this method is called.
     */
    fun sessionStateReader(): SessionStateReader = SessionStateReader(appComponent.accountStore.get() as AccountStore, 1)
    /**
     * The inner CombinedUseCase is built first and becomes the first argument of the outer one.
     */
    fun solnoMexCampaignsUseCase(): CombinedUseCase = CombinedUseCase(
        CombinedUseCase(
            appComponent.solnoMexDataSource.get() as SolnoMexDataSourceImpl,
            PairedSource(TimeFactory(0), appComponent.appSettings.get() as AppSettings),
            appComponent.campaignStore()
        ),
        appComponent.resourceProvider.get() as ResourceProvider,
        appComponent.appStateNotifier.get() as AppStateNotifier
    )
    /**
     * The limit is fixed at LimitConfig(10) for each built instance. The data source provider is
     * the same one used by the other SolnoMex builders.
     */
    fun solnoMexUseCase(): net.openid.appauth.l_2 = net.openid.appauth.l_2(
        appComponent.solnoMexDataSource.get() as SolnoMexDataSourceImpl,
        LimitConfig(10),
        SchedulerProvider(),
        appComponent.trackingService.get() as TrackingService
    )
    /**
     * The tab repository and the category tab identifier come from component methods called on
     * each build.
     */
    fun tabSelectionUseCase(): TabSelectionUseCase = TabSelectionUseCase(
        appComponent.tabRepository(),
        appComponent.categoryTabIdentifier(),
        appComponent.watchdog.get() as Watchdog
    )
    /**
     * A new TimeFactory(0) is made here, as in loginStateHandler() and solnoMexCampaignsUseCase().
     * None of these builders share a time factory.
     */
    fun timeDependency(): StoredDependency = StoredDependency(appComponent.timeConfig(), 7, TimeFactory(0))
    /**
     * Four of the nine arguments come from create* methods of the component, which are called on
     * every build. ArticlePlusBenefitDomainConverterImpl and the LimitConfig(15) argument are new
     * each time. Every builder that calls articleConverter() therefore gets its own converter.
     */
    fun articleConverter(): ArticleConverter = ArticleConverter(
        appComponent.createCountryRepository(),
        appComponent.createAppComponentHolder(),
        appComponent.createResourceStringProvider(),
        appComponent.watchdog.get() as Watchdog,
        appComponent.trackingService.get() as TrackingService,
        appComponent.createNotificationsFacade(),
        ArticlePlusBenefitDomainConverterImpl(),
        z_2(23, LimitConfig(15)),
        appComponent.resourceProvider.get() as ResourceProvider
    )
    /**
     * The repositories and schedulers are built just before the constructor call, and the third
     * argument is fixed at false.
     */
    fun customerConfigDependency(): ConfigDependency {
        val repositories = customerRepositories()
        val schedulers = SchedulerProvider()
        return ConfigDependency(repositories, schedulers, false)
    }
    /**
     * WatchdogErrorMapper is built with 0 around the watchdog, and the trailing int 26 is fixed.
     */
    fun customerErrorDependency(): TripleDependency = TripleDependency(
        customerRepositories(),
        WatchdogErrorMapper(appComponent.watchdog.get() as Watchdog, 0),
        SchedulerProvider(),
        26
    )
    /**
     * This has the same shape as deliveryTrackedDependency(), but with customer repositories and
     * 28.
     */
    fun customerTrackedDependency(): TrackedDependency = TrackedDependency(
        customerRepositories(),
        28,
        SchedulerProvider()
    )
    // parked (session 7): members of ViewModelComponent2 that no file calls
    fun loginStateHandler(): LoginStateHandler = LoginStateHandler(
        SessionClock(TimeFactory(0)),
        appComponent.trackingService.get() as TrackingService,
        authTrackingUseCase(),
        appComponent.identityStore.get() as IdentityStore
    )
    /**
     * pdpLazy's value is cast to PdpScopedState and wrapped in a new PdpStateReader. The cast
     * fails with ClassCastException if that value has another type.
     */
    fun deliveryUseCase(): AssembledUseCase = AssembledUseCase(
        appComponent.deliveryRepository(),
        OptionFlag(15),
        PdpStateReader(pdpLazy.get() as PdpScopedState),
        SchedulerProvider(),
        appComponent.appStateStore.get() as AppStateStore,
        appComponent.watchdog.get() as Watchdog
    )
    /**
     * watchdogLazy's value is cast to RecoCache here and in recoDependency(). Both casts must
     * succeed, so that value has to be a RecoCache.
     */
    fun recoCacheDependency(): StoredDependency = StoredDependency(
        appComponent.navigator.get() as Navigator,
        watchdogLazy.get() as RecoCache
    )
    /**
     * The inner TripleDependency matches the one TopPicksEventReceiver receives in
     * solnoMexEventReceivers(), but the two are built separately.
     */
    fun recoDependency(): TripleDependency = TripleDependency(
        watchdogLazy.get() as RecoCache,
        TripleDependency(
            appComponent.navigator.get() as Navigator,
            RecoSource(
                appComponent.recoRepositories(),
                appComponent.recoLinkHandler()
            ),
            appComponent.userStorage.get() as UserStorage
        ),
        appComponent.solnoMexTracker()
    )
    // session 8: the search filter use case (ServiceBundle's second slot, which no caller reads) and searchUseCase()'s
    // QueryRepository (SharedTaskHolder kind 8 reads only its repository)
    /**
     * filterStateHolder() is called again here. Inside filterUseCase(), this use case therefore
     * holds a different holder from the one in the FilterRepository built alongside it.
     */
    fun searchFilterUseCase(): AssembledUseCase = AssembledUseCase(
        QueryRepository(filterApi(), FilterUiModelToSearchQueryMapConverter(), SchedulerProvider(), appComponent.searchConfig()),
        filterConverter(),
        filterStateHolder(),
        appComponent.featureConfig.get() as FeatureConfig,
        SchedulerProvider(),
        appComponent.trackingService.get() as TrackingService
    )
    /**
     * This builds the same QueryRepository that searchFilterUseCase() creates as its first
     * argument, but the two are separate instances.
     */
    fun searchQueryRepository(): QueryRepository =
        QueryRepository(filterApi(), FilterUiModelToSearchQueryMapConverter(), SchedulerProvider(), appComponent.searchConfig())
    // session 8: the logout use case that the first commit's ConfirmPasswordViewModel provider (id 16) passed; the view
    // model that SwitchingViewModelProvider now builds takes none.
    fun logoutUseCase(): LogoutUseCase = LogoutUseCase(
        appComponent.authenticationDataSource.get() as AuthenticationDataSource,
        appComponent.sessionManager.get() as SessionManager,
        StoredFlag(appComponent.preferenceStorage.get() as PreferenceStorage, 3),
        NavigationAction(appComponent.navigator.get() as Navigator),
        SchedulerProvider()
    )
}
