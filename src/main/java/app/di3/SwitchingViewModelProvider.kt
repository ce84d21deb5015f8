/*
 * Builds one object from a fixed set of view models, repositories, trackers and factory objects,
 * chosen by an integer id that is set at construction. The provider holds three scopes: an
 * application-level AppComponent2, an activity-retained ComponentRegistry and a view-model-level
 * ViewModelComponent2. get() wires the chosen object from members of these scopes, often building
 * helper objects inline in the same expression. A few view models come from an AppModule function
 * and are then passed to a matching ViewModelComponent2 inject function before they are returned,
 * while factory branches pass this provider itself to the new object. Several imports rename types
 * with `as`, so a branch may use an alias (CatalogFilterFactory is EvaluationFactory), and one
 * type can appear under two names, such as app.helpers.DataHolder as both CompositeHolder and
 * SharedDataHolder.
 */
package app.di3

import app.account.SizeRecoTextFactory
import app.di3.EvaluationFactory as CatalogFilterFactory
import app.di3.ExpandedFactory as SearchServiceFactory
import app.di3.ConsentFactory as PdpArticleFactory
import app.di3.OwnerHolderOne as CatalogEventFactory
import app.di3.OwnerHolderTwo as TelveRiaFactory
import app.di3.OwnerHolderThree as RecoCampaignsFactory
import signin.GoogleSignInDelegateFactory as SignOnFlowFactory
import signin.FacebookSignInDelegateFactory as SignOnStepFactory
import app.di3.ScreenFactory as RecentArticleFactory
import analytics.DordaLixAnalytics
import bracketing.SizeBracketingMapper
import fitinfo.FitInfoModelFactory
import sizeprofile.SizeProfileRepository
import sizereco.SizeRecoLoader
import visibility.FitInfoVisibilityPolicy
import app.analytics.config.ConfigValueProvider
import app.config.ConnectivityManagerProvider as AppInfoProvider
import app.feedback3.BannerHelper
import app.common.SharedHelper as DependencyPair
import app.cart.CartLoader
import app.cart.addtocart.DataHolder
import app.cart.addtocart.SkuLabelFormatter
import app.cart.popup.PromiseTracker
import app.category.CategoryFilterKt
import app.checkout.AnalyticsTracker
import app.log.MultiplexedCallback as TrustedClock
import app.compose6.ComponentHolder
import app.context.ActivityContext
import dispatchers.DispatcherProvider
import app.di2.AppModule
import app.feedback3.FeedbackHelper
import app.flows.FlowCoordinator
import app.graph.GraphBuilder
import app.helpers.AppComponentHolder
import app.helpers.DataHolder as CompositeHolder
import app.helpers.ReturnPolicy
import app.helpers.DataHolder as SharedDataHolder
import inject.ComponentInterface
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl as ProfileLoader
import app.loyalty.LoyaltyTrackingDelegate
import app.multi.MultiTypeHolder
import app.solnomex.DeferredFeatureConfig
import app.solnomex.SolnoMexRepository
import app.order2.OrderBundlingFetcher as OrderDataSource
import repository.AccountRepository
import app.recent.ArticleTrackingMapper
import app.recent.DeviceSettings
import app.recentsearch.RecentSearchesRepository
import app.recentsearch.CarouselDependencies
import app.cart.addtocart.SkuLabelFormatter as ResourceTextFormatter
import app.solnomex.campaigns2.ReminderDependencies as SearchCarouselSource
import app.tracking.events.WelneLinTracker as SettingsEvents
import app.pdp.tracking.PdpItemMapper as SimilarArticleMapper
import app.source.CustomerTrackingSource
import app.tracing2.SsoSignInTracker as SsoStateMapper
import app.widget.TrackingPreferences as StorageAdapter
import app.tracking.TrackingEvents
import app.tracking3.BannerImpressionTracker
import app.tracking3.RecommendationTracker
import com.google.android.gms.measurement.internal.C_2
import com.google.android.gms.measurement.internal.x_2
import de.fenrorel.lounge.authentication.domain.TnCCredentialsFetcher
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordViewModel
import de.fenrorel.lounge.authentication.domain.PasswordConfirmationService
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaViewModel
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.catalog.ui.SemanticArticlesCatalogViewModel
import de.fenrorel.lounge.catalog.ui.TopPicksCatalogViewModel
import de.fenrorel.lounge.telveria.ui.TelveRiaViewModel
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel
import de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel
import de.fenrorel.lounge.filters.ui.ColorFilterViewModel
import de.fenrorel.lounge.filters.ui.MaterialFilterViewModel
import de.fenrorel.lounge.filters.ui.PriceFilterViewModel
import de.fenrorel.lounge.filters.ui.SizeFilterViewModel
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import de.fenrorel.lounge.solnomex.data.SemanticArticlesCarouselApi
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import de.fenrorel.lounge.solnomex.ui.OpenCampaignsCategoryTabViewModel
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.order.data.OrderApi
import de.fenrorel.lounge.order.ui.details.OrderDetailsViewModel
import de.fenrorel.lounge.order.ui.filter.OrderFilterViewModel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.pdp.data.PdpCarouselApi
import de.fenrorel.lounge.pdp.data.PdpCarouselsDataSource
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel
import de.fenrorel.lounge.pdp.ui.PdpRecommendationViewModel
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsViewModel
import de.fenrorel.lounge.personaldetails.brisavel.ui.BrisaVelViewModel
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel
import de.fenrorel.lounge.search.data.SearchApi
import de.fenrorel.lounge.search.data.SearchDataSource
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.settings.ui.SettingsViewModel
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import de.fenrorel.lounge.ui.account.ChangeEmailViewModel
import de.fenrorel.lounge.ui.account.ChangePasswordViewModel
import de.fenrorel.lounge.ui.account.PersonalDetailsViewModel
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import de.fenrorel.lounge.ui.base.BaseActivityViewModel
import de.fenrorel.lounge.ui.killswitch.ForceUpdateViewModel
import de.fenrorel.lounge.ui.splash.SplashViewModel
import de.fenrorel.lounge.util.data.TimeFactory

/** Creates the binding selected by [switchId]. */
class SwitchingViewModelProvider(
  @JvmField val singletonComponent: AppComponent2,
  @JvmField val activityRetainedComponent: ComponentRegistry,
  @JvmField val viewModelComponent: ViewModelComponent2,
  @JvmField val switchId: Int
) : ComponentInterface {
  /** The application component, as the tracker factories (EvaluationFactory, ExpandedFactory ...) read it. */
  @JvmField val component: AppComponent2 = singletonComponent

  /**
   * Only the branch that matches switchId is evaluated, and it is evaluated again on every call.
   * Each constructor written inline therefore yields a new instance per call, while values taken
   * through a provider's get(), a lazy field or a create method are whatever those members return.
   * Ids run from 0 to 60, plus 140. Any other id, negative ones included, reaches the else branch,
   * which throws AssertionError with the id as its detail message. The result is typed Any, so the
   * caller casts it to the type the chosen branch builds.
   */
  override fun get(): Any = when (switchId) {
      // Reads from all three scopes. activityRetainedComponent.secondProvider.get() is the last
      // argument here and appears in most branches below. Only id 47 reads anything else from that
      // scope, through createSettingsHelper().
      0 -> BaseActivityViewModel(
          viewModelComponent.createNotificationRepository(),
          singletonComponent.createDeepLinkHandler(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.createCustomerTrackingSource(),
          activityRetainedComponent.secondProvider.get()
      )
      // Brand catalog. AppModule builds the instance from five constructor values. `also` then
      // passes it to the matching inject function and returns the same object, so the caller only
      // ever gets it after injection. Members set by that inject step are not yet set while the
      // constructor runs. Ids 7, 9, 34, 35 and 36 use the same two-step shape.
      1 -> AppModule.provideBrandCatalogViewModel(
          viewModelComponent.createCategoryPagingSource(),
          viewModelComponent.filterCountUseCase(),
          viewModelComponent.colorFilterLazy.get(),
          DispatcherProvider(),
          activityRetainedComponent.secondProvider.get()
      )
          		.also {
                  // This call must stay inside `also`: without it the branch returns a view model
                  // whose injected members were never set. It is called on ViewModelComponent2
                  // itself with viewModelComponent as the first argument, so the injected members
                  // come from this provider's view-model scope.
                  ViewModelComponent2.injectBrandCatalogViewModel(viewModelComponent, it)
              }

      // Returns a factory object, not a view model: CatalogFilterFactory is the import alias of
      // EvaluationFactory. The factory receives this provider, through which it can read
      // `component` and the three scopes. The 1 is passed as it stands, and ids 3, 4 and 27 use
      // the same two-argument form.
      2 -> CatalogFilterFactory(this, 1)

      // RecentArticleFactory aliases ScreenFactory. It gets this provider and the same second
      // argument as id 2.
      3 -> RecentArticleFactory(this, 1)

      // SearchServiceFactory aliases ExpandedFactory and is built like ids 2 and 3.
      4 -> SearchServiceFactory(this, 1)

      // CatalogEventFactory aliases OwnerHolderOne and takes only this provider. The three catalog
      // branches (44, 46, 59) cast viewModelComponent.catalogEventLazy.get() to this alias, so
      // that lazy must yield an OwnerHolderOne; a value of any other type makes those assignments
      // throw ClassCastException.
      5 -> CatalogEventFactory(this)

      // Brand filter. PromiseTracker is built from viewModelComponent.appComponent rather than
      // from singletonComponent. The branches use both routes to application-level values, and
      // whether the two routes reach the same object depends on how viewModelComponent was built.
      // The store owner here comes from ViewModelComponent2.storeOwnerOf(...), while later
      // branches read viewModelComponent.storeOwner, which is a separate member.
      6 -> BrandFilterViewModel(
          singletonComponent.createReturnPolicy(),
          viewModelComponent.filterUseCase(),
          viewModelComponent.searchServiceLazy.get(),
          PromiseTracker(viewModelComponent.appComponent.deviceIdProvider.get()),
          FeedbackHelper(),
          viewModelComponent.searchUseCase(),
          activityRetainedComponent.secondProvider.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent)
      )

      // Campaign catalog, with the same provide-then-inject shape as id 1 and seven constructor
      // values. It is the only branch that takes the customer session manager and
      // createUserPreferences().
      7 -> AppModule.provideCampaignCatalogViewModel(
          singletonComponent.createCustomerSessionManager(),
          viewModelComponent.catalogLoader(),
          viewModelComponent.colorFilterLazy.get(),
          viewModelComponent.createFeedbackPresenter(),
          viewModelComponent.createUserPreferences(),
          DispatcherProvider(),
          activityRetainedComponent.secondProvider.get()
      )
          		.also {
                  // Paired by name with provideCampaignCatalogViewModel. The instance injected
                  // here is the one `also` returns.
                  ViewModelComponent2.injectCampaignCatalogViewModel(viewModelComponent, it)
              }

      // Categories filter. CategoryFilterKt() takes no argument here, while the catalog setter
      // blocks build CategoryFilterKt(0); each is a fresh instance per call. The ten arguments are
      // passed by position, so reordering them changes which dependency each parameter receives
      // wherever neighbouring parameter types accept both.
      8 -> CategoriesFilterViewModel(
          CategoryFilterKt(),
          viewModelComponent.searchServiceLazy.get(),
          PromiseTracker(viewModelComponent.appComponent.deviceIdProvider.get()),
          viewModelComponent.secondaryFilterUseCase(),
          singletonComponent.resourceProvider.get(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          viewModelComponent.searchUseCase(),
          activityRetainedComponent.secondProvider.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent)
      )

      // Category catalog: four constructor values, then injection. Unlike id 7, it passes no
      // feedback presenter and no user preferences.
      9 -> AppModule.provideCategoryCatalogViewModel(
          viewModelComponent.catalogLoader(),
          viewModelComponent.colorFilterLazy.get(),
          DispatcherProvider(),
          activityRetainedComponent.secondProvider.get()
      )
          		.also {
                  // Runs after construction, so the category catalog's injected members are set
                  // before the caller sees the instance.
                  ViewModelComponent2.injectCategoryCatalogViewModel(viewModelComponent, it)
              }

      // Category tab. categoryLazy.get() is cast to SolnoMexRepository, the type id 11 builds; a
      // value of another type throws ClassCastException when this branch runs. Loyalty storage
      // comes from loyaltyStorageProvider.get() here, whereas ids 22, 23 and 28 call
      // createLoyaltyStorageProvider(); these are different members of the application component.
      10 -> CategoryTabViewModel(
          viewModelComponent.categoryLazy.get() as SolnoMexRepository,
          viewModelComponent.createWishlistRepository(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          null,   // dispatcher: read by no method (the graph's createInAppFeedbackHolder() is declared nowhere)
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          viewModelComponent.solnoMexEventReceivers(),
          singletonComponent.loyaltyStorageProvider.get(),
          activityRetainedComponent.secondProvider.get()
      )

      // Builds a repository, not a view model, from nine values. The reminder store's field d is
      // cast to app.reminder2.SessionState, and the 7 given to ObserverAdapter is passed as it
      // stands. GraphBuilder() and DispatcherProvider() are new on every call, so two repositories
      // from this branch never share them.
      11 -> SolnoMexRepository(
          singletonComponent.solnoMexDataSourceProvider.get(),
          DispatcherProvider(),
          viewModelComponent.campaignRepository(),
          singletonComponent.createCampaignBlockProvider(),
          notification.permission.ObserverAdapter(singletonComponent.abTestControllerProvider.get(), 7, singletonComponent.createSolnoMexTracker()),   // the experiments: the experiment repository (ResizeTHBExperimentLoader) and the discount compliance (CoroutineAwaiter)
          singletonComponent.createReminderStore().d as app.reminder2.SessionState,   // flowRunner: the stored reminder ids
          singletonComponent.reminderIdsProvider.get(),
          GraphBuilder(),
          singletonComponent.watchdog.get()
      )

      // Needs only the device id provider's value, and a new tracker is created on each call.
      12 -> BannerImpressionTracker(
          singletonComponent.deviceIdProvider.get()
      )

      // Change e-mail. The device id provider is read twice: once through
      // viewModelComponent.appComponent to build TrackingEvents, and once through
      // singletonComponent to pass directly. Id 14 builds TrackingEvents the same way.
      13 -> ChangeEmailViewModel(
          viewModelComponent.accountHelper(),
          viewModelComponent.textResolver(),
          singletonComponent.ssoFlowControllerProvider.get(),
          TrackingEvents(viewModelComponent.appComponent.deviceIdProvider.get()),
          singletonComponent.deviceIdProvider.get(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.resourceProvider.get(),
          singletonComponent.watchdog.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get()
      )

      // Change password. A new account.PasswordValidator is created on each call. The argument
      // order differs from id 13: here the activity-retained value comes before the store owner,
      // and there it comes after it, so take care when copying an argument list between the two
      // branches.
      14 -> ChangePasswordViewModel(
          singletonComponent.deviceIdProvider.get(),
          singletonComponent.ssoFlowControllerProvider.get(),
          TrackingEvents(viewModelComponent.appComponent.deviceIdProvider.get()),
          viewModelComponent.createSessionRepository(),
          account.PasswordValidator(),
          viewModelComponent.createPrefetchRepository(),
          singletonComponent.resourceProvider.get(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          activityRetainedComponent.secondProvider.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent)
      )

      // Color filter. Besides the search use case, it takes the return policy, the
      // activity-retained value and the store owner. C_2(24) is built per call, with its argument
      // as it stands.
      15 -> ColorFilterViewModel(
          singletonComponent.createReturnPolicy(),
          C_2(24),
          viewModelComponent.searchUseCase(),
          activityRetainedComponent.secondProvider.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent)
      )

      // Confirm password. PasswordConfirmationService is built inline from five values.
      // FirstLaunchTracker wraps a TrackingPreferences around keyValueStorage cast to
      // preferences.PreferencesStorage, and a value of another type makes that cast throw
      // ClassCastException. Id 47 builds the same type, under its alias StorageAdapter, without
      // the cast.
      16 -> ConfirmPasswordViewModel(
          PasswordConfirmationService(singletonComponent.createAuthSessionStore(), singletonComponent.createTncStorage(),
              singletonComponent.createAccountDataSource(), singletonComponent.watchdog.get(), DispatcherProvider()),
          singletonComponent.ssoFlowControllerProvider.get(),
          viewModelComponent.loginFlowUseCase(),
          viewModelComponent.createAuthDataSource(),
          appstart.FirstLaunchTracker(singletonComponent.deviceIdProvider.get(),
              app.widget.TrackingPreferences(singletonComponent.keyValueStorage.get() as preferences.PreferencesStorage, 0)),
          singletonComponent.resourceProvider.get(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get()
      )

      // Takes only the consent provider's current value.
      17 -> ConsentTrampolineViewModel(
          singletonComponent.consentProvider.get()
      )

      // appDomainStorage is cast to AppDomainPreferences here. Id 48 makes the same cast but wraps
      // the result in providers.ValueProvider instead of passing it directly. pdpLazy.get() is
      // read from the view-model scope.
      18 -> TelveRiaViewModel(
          viewModelComponent.createCountryRepository(),
          null,   // dispatcher: read by no method (the graph's createBannerRepository() is declared nowhere)
          singletonComponent.createTabCategoryProvider(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          viewModelComponent.pdpLazy.get(),
          singletonComponent.appDomainStorage.get() as app.coroutines3.AppDomainPreferences,
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get()
      )

      // TelveRiaFactory aliases OwnerHolderTwo. Like id 5, it takes only this provider.
      19 -> TelveRiaFactory(this)

      // Force update: only two application-level values, and nothing from the view-model or
      // activity-retained scopes.
      20 -> ForceUpdateViewModel(
          singletonComponent.networkProvider.get(),
          singletonComponent.createTrackingStorage()
      )

      // `let` builds one RecommendationApi and passes that same instance to both
      // OnboardingDataSource and SizeAdviceUseCase, so the onboarding data and the size advice
      // call one API object. Id 25 constructs its own, separate RecommendationApi from the same
      // three values.
      21 -> RecommendationApi(
          singletonComponent.apiClientProvider.get(),
          singletonComponent.createAuthInterceptor(),
          singletonComponent.createCustomerProfileStorage()
      ).let { recommendationApi ->
        val onboardingDataSource = de.fenrorel.lounge.pdp.data.OnboardingDataSource(
            recommendationApi, de.fenrorel.lounge.pdp.data.model.onboarding.OnboardingConverter()
        )
        // DependencyPair aliases app.common.SharedHelper. The onboardingDataSource local goes both
        // to the pair and to SizeAdviceUseCase, so they read one data source. StockRepository is
        // built as in id 53, with configService cast to ConfigService.
        ItemOnboardingViewModel(
          DependencyPair(onboardingDataSource, DispatcherProvider()),
          app.cart4.SizeAdviceUseCase(onboardingDataSource, recommendationApi, stock.StockRepository(singletonComponent.createArticleRepository(), singletonComponent.configService.get() as app.config.ConfigService)),   // sizeSelectionHelper: the sheet's size lookup (createDeepLinkHandler() is declared nowhere)
          singletonComponent.resourceProvider.get(),
          PromiseTracker(viewModelComponent.appComponent.deviceIdProvider.get()),
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get()
        )
      }

      // Loyalty free-delivery sheet. RefreshCustomerProfileUseCaseImpl is built directly here and
      // in id 23, while id 48 builds the same class under its alias ProfileLoader. CacheMap
      // receives 22 and the loyalty storage provider, with the number passed as it stands. Unlike
      // most branches, this one takes the watchdog as its last argument.
      22 -> LoyaltyFreeDeliveryBottomSheetViewModel(
          cache.CacheMap(22, singletonComponent.createLoyaltyStorageProvider()),   // navigator = the sheet's storage holder (the fragment's bottomSheetStorage.storage; createCampaignCache() is declared nowhere)
          singletonComponent.createLoyaltyConfig(),
          DispatcherProvider(),
          viewModelComponent.loyaltyWrapper(),
          RefreshCustomerProfileUseCaseImpl(
              singletonComponent.customerProfileProvider.get(),
              DispatcherProvider()
          ),
          viewModelComponent.customerMessagingHelper(),
          singletonComponent.loyaltyCallbackProvider.get(),
          viewModelComponent.createRecentSearchStore(),
          activityRetainedComponent.secondProvider.get(),
          singletonComponent.watchdog.get()
      )

      // Loyalty info dialog. It makes two DispatcherProvider instances: one inside the use case
      // and one passed directly. createLoyaltyStorageProvider() and createLoyaltyConfig() are the
      // same calls id 22 makes, so whether the dialog and the sheet share those objects depends on
      // those methods.
      23 -> LoyaltyInfoDialogViewModel(
          singletonComponent.createLoyaltyConfig(),
          singletonComponent.loyaltyCallbackProvider.get(),
          singletonComponent.createLoyaltyStorageProvider(),
          RefreshCustomerProfileUseCaseImpl(
              singletonComponent.customerProfileProvider.get(),
              DispatcherProvider()
          ),
          singletonComponent.createCustomerProfileStorage(),
          DispatcherProvider(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get(),
          singletonComponent.watchdog.get(),
          singletonComponent.recentViewsProvider.get()
      )

      // Material filter. It takes only the return policy, the search use case, the
      // activity-retained value and the store owner. The filter view models of ids 6, 8, 15, 42
      // and 52 take these four values too, in varying positions.
      24 -> MaterialFilterViewModel(
          singletonComponent.createReturnPolicy(),
          viewModelComponent.searchUseCase(),
          activityRetainedComponent.secondProvider.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent)
      )

      // `BannerHelper(10)` is new per call. The number is passed through as it stands.
      25 -> MinoNiaFitInfoViewModel(
          singletonComponent.resourceProvider.get(),
          DordaLixAnalytics(),
          FitInfoModelFactory(singletonComponent.createCartUseCase()),
          SizeProfileRepository(),
          SizeBracketingMapper(),
          SkuLabelFormatter(singletonComponent.resourceProvider.get(), 3),
          BannerHelper(10),
          SizeRecoLoader(
              DispatcherProvider(),
              RecommendationApi(
                  singletonComponent.apiClientProvider.get(),
                  singletonComponent.createAuthInterceptor(),
                  singletonComponent.createCustomerProfileStorage()
              ),
              SizeRecoTextFactory(singletonComponent.resourceProvider.get())
          ),
          FitInfoVisibilityPolicy(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get(),
          singletonComponent.createCartUseCase()
      )

      // My filter. Filter state comes from filterStateUseCase() and filterFlow(), and
      // pdpArticleLazy.get() supplies a further value. How the two filter members relate depends
      // on ViewModelComponent2.
      26 -> MyFilterViewModel(
          singletonComponent.createReturnPolicy(),
          viewModelComponent.filterStateUseCase(),
          viewModelComponent.filterFlow(),
          viewModelComponent.pdpArticleLazy.get(),
          singletonComponent.watchdog.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get()
      )

      // PdpArticleFactory aliases ConsentFactory and uses the same (this, 1) form as ids 2, 3 and
      // 4.
      27 -> PdpArticleFactory(this, 1)

      // SolnoMex view model, built from thirteen values. experimentStore is cast to
      // abtesting.configo.ExperimentRepository and throws ClassCastException on another type.
      // createTokenStorage(), createLoyaltyStorageProvider() and createCustomerProfileStorage()
      // are each called twice, and preferencesProvider.get() is read twice, so whether those parts
      // share one object depends on those members. The checkout API comes from
      // ApiClient.createService, given the API client and the interface's Java class.
      28 -> SolnoMexViewModel(
          singletonComponent.solnoMexDataSourceProvider.get(),
          singletonComponent.preferencesProvider.get(),
          singletonComponent.networkProvider.get(),
          singletonComponent.experimentStore.get() as abtesting.configo.ExperimentRepository,
          de.fenrorel.lounge.cart.data.ExpiredBasketNotificationDelegateImpl(
              singletonComponent.keyValueStorage.get(),
              app.recent.AvailableArticleCounter(singletonComponent.createRecentArticlesRepository()),
              singletonComponent.preferencesProvider.get(),
              DispatcherProvider()
          ),
          app.customer.LoyaltyDependencies(
              singletonComponent.createLoyaltyStorageProvider(),
              singletonComponent.createLoyaltyConfig(),
              singletonComponent.createCustomerProfileStorage()
          ),
          de.fenrorel.lounge.loyalty.data.onboarding.CanShowLoyaltyEligibleOnboardingUseCase(
              singletonComponent.createLoyaltyStorageProvider(),
              singletonComponent.createCustomerProfileStorage(),
              singletonComponent.createTokenStorage(),
              TimeFactory()
          ),
          singletonComponent.watchdog.get(),
          activityRetainedComponent.secondProvider.get(),
          app.network2.ApiClient.createService(singletonComponent.apiClientProvider.get(), de.fenrorel.lounge.preliminarycart.data.CheckoutRetrofitApi::class.java),
          singletonComponent.searchStorageProvider.get(),
          singletonComponent.createTokenStorage(),
          viewModelComponent.storeOwner
      )

      // MiraVio view model. Its analytics take solnoMexTracker(), while id 11 calls
      // createSolnoMexTracker(); these are different members of the application component.
      29 -> MiraVioViewModel(
          viewModelComponent.createArticleDataSource(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          miravio.MiraVioAnalytics(singletonComponent.deviceIdProvider.get(), singletonComponent.solnoMexTracker()),
          activityRetainedComponent.secondProvider.get()
      )

      // Open-campaigns tab: only the catalog filter mapper, the return policy and the
      // activity-retained value.
      30 -> OpenCampaignsCategoryTabViewModel(
          viewModelComponent.createCatalogFilterMapper(),
          singletonComponent.createReturnPolicy(),
          activityRetainedComponent.secondProvider.get()
      )

      // Order details: only the activity-retained value and the store owner.
      31 -> OrderDetailsViewModel(
          activityRetainedComponent.secondProvider.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent)
      )

      // Order filter. TimeFactory() takes no argument here and in id 28, while ids 44, 45 and 48
      // build TimeFactory(0).
      32 -> OrderFilterViewModel(
          singletonComponent.resourceProvider.get(),
          null,   // navigator: read by no method (the graph's createLoyaltyRepository() is declared nowhere)
          TimeFactory(),
          activityRetainedComponent.secondProvider.get(),
          singletonComponent.watchdog.get()
      )

      // Order overview, built from ten values. ConfigValueProvider(4) is new on each call, with
      // the number passed as it stands. orderUseCase() and orderDetailUseCase() both come from the
      // view-model scope.
      33 -> OrderOverviewViewModel(
          singletonComponent.createTopSellerFacade(),
          viewModelComponent.orderUseCase(),
          viewModelComponent.orderDetailUseCase(),
          singletonComponent.networkProvider.get(),
          singletonComponent.resourceProvider.get(),
          ConfigValueProvider(4),
          viewModelComponent.createStockInteractor(),
          singletonComponent.watchdog.get(),
          ViewModelComponent2.storeOwnerOf(viewModelComponent),
          activityRetainedComponent.secondProvider.get()
      )

      // PDP article reco carousel. Only createFilterSyncUseCase() goes through the constructor;
      // any further members are set by the inject step that follows.
      34 -> AppModule.providePdpArticleRecoCarouselViewModel(
          viewModelComponent.createFilterSyncUseCase()
      )
          		.also {
                  // Sets the article carousel's injected members on the instance before it is
                  // returned.
                  ViewModelComponent2.injectPdpArticleRecoCarouselViewModel(viewModelComponent, it)
              }

      // PDP brand reco carousel: a single constructor value, createFilterRepository(). Any other
      // members arrive through injection.
      35 -> AppModule.providePdpBrandRecoCarouselViewModel(
          viewModelComponent.createFilterRepository()
      )
          		.also {
                  // Paired with provideBrandRecoCarouselViewModel, and both steps run on every
                  // call.
                  ViewModelComponent2.injectPdpBrandRecoCarouselViewModel(viewModelComponent, it)
              }

      // PDP filter-based carousel. It takes createCustomerProfileRepository() and relies on the
      // inject call that follows for its other members.
      36 -> AppModule.providePdpFilterBasedCarouselViewModel(
          viewModelComponent.createCustomerProfileRepository()
      )
          		.also {
                  // The last of the six provide-then-inject branches, with the same ordering rule
                  // as id 1.
                  ViewModelComponent2.injectPdpFilterBasedCarouselViewModel(viewModelComponent, it)
              }

      // PDP reco campaigns. orderLazy.get() is cast to RecoCampaignsFactory (OwnerHolderThree),
      // the type id 38 builds; a value of any other type throws ClassCastException. Neither an
      // activity-retained value nor a store owner is passed.
      37 -> PdpRecoCampaignsViewModel(
          viewModelComponent.recommendationFlow(),
          singletonComponent.createReturnPolicy(),
          viewModelComponent.orderLazy.get() as RecoCampaignsFactory
      )

      // RecoCampaignsFactory aliases OwnerHolderThree and takes only this provider.
      38 -> RecoCampaignsFactory(this)

      // The only view model here built with no arguments, and each call returns a new instance.
      39 -> PdpRecommendationViewModel()

      // Personal details, built from fourteen values. The analytics value is a span from
      // ssoConfigProvider's buildSpan with "personal_details" and false, cast to
      // app.helpers.ImpressionTracker; a span of another type throws ClassCastException.
      // LoyaltyTrackingDelegate and its AnalyticsTracker are built the same way in id 60, as a
      // fresh pair on every call.
      40 -> PersonalDetailsViewModel(
          singletonComponent.filterProvider.get(),
          singletonComponent.preferencesProvider.get(),
          singletonComponent.createAuthMethodStorage(),
          singletonComponent.createAccountService(),
          singletonComponent.ssoConfigProvider.get().buildSpan("personal_details", false) as app.helpers.ImpressionTracker,   // analytics: read by no method in the start's reach (createCartStorage() is declared nowhere): a span of the app's tracer
          viewModelComponent.createPushTokenRepository(),
          viewModelComponent.messageFormatter(),
          viewModelComponent.createAnalyticsTracker(),
          LoyaltyTrackingDelegate(
              viewModelComponent.appComponent.deviceIdProvider.get(),
              AnalyticsTracker(viewModelComponent.appComponent.deviceIdProvider.get()),
              viewModelComponent.appComponent.loyaltyCallbackProvider.get()
          ),
          singletonComponent.resourceProvider.get(),
          singletonComponent.watchdog.get(),
          singletonComponent.createReturnPolicy(),
          viewModelComponent.storeOwner,
          activityRetainedComponent.secondProvider.get()
      )

      // BrisaVel view model: the wishlist interactor is its single dependency.
      41 -> BrisaVelViewModel(
          viewModelComponent.createWishlistInteractor()
      )

      // Price filter: the same four filter values as id 24, plus the watchdog. The store owner is
      // read as viewModelComponent.storeOwner.
      42 -> PriceFilterViewModel(
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          viewModelComponent.searchUseCase(),
          activityRetainedComponent.secondProvider.get(),
          viewModelComponent.storeOwner
      )

      // Recent articles. ReturnPolicy here is app.helpers.ReturnPolicy, built inline with the
      // history repository and 2, and it is separate from the createReturnPolicy() value passed
      // later. The tracking MultiTypeHolder is built twice from identical arguments, once inside
      // AppComponentHolder and once as its own argument, which gives two separate instances.
      // recentArticleLazy.get() feeds both, so whether they share that value depends on the lazy.
      // cartManagerProvider is cast to app.cart3.CartManager, and SharedDataHolder aliases
      // app.helpers.DataHolder.
      43 -> RecentArticlesViewModel(
          ReturnPolicy(
              viewModelComponent.appComponent.createRecentHistoryRepository(),
              2,
              DispatcherProvider()
          ),
          AppComponentHolder(   // trackRecent reads: the dispatchers, the history repository, the tracking holder
              DispatcherProvider(),
              viewModelComponent.appComponent.createRecentArticlesRepository(),
              MultiTypeHolder(
                  viewModelComponent.appComponent.deviceIdProvider.get(),
                  SharedDataHolder(
                      viewModelComponent.appComponent.appRepository(),
                      8,
                      viewModelComponent.appComponent.createSessionTimestamps()
                  ),
                  ArticleTrackingMapper(
                      viewModelComponent.appComponent.appRepository(),
                      viewModelComponent.appComponent.createSessionTimestamps()
                  ),
                  viewModelComponent.recentArticleLazy.get()
              )
          ),
          CartLoader(
              viewModelComponent.appComponent.cartManagerProvider.get() as app.cart3.CartManager,
              DispatcherProvider()
          ),
          DeviceSettings(viewModelComponent.appComponent.keyValueStorage.get(), 0),
          singletonComponent.createReturnPolicy(),
          singletonComponent.networkProvider.get(),
          singletonComponent.resourceProvider.get(),
          singletonComponent.welneLinManagerProvider.get(),
          MultiTypeHolder(
              viewModelComponent.appComponent.deviceIdProvider.get(),
              SharedDataHolder(
                  viewModelComponent.appComponent.appRepository(),
                  8,
                  viewModelComponent.appComponent.createSessionTimestamps()
              ),
              ArticleTrackingMapper(
                  viewModelComponent.appComponent.appRepository(),
                  viewModelComponent.appComponent.createSessionTimestamps()
              ),
              viewModelComponent.recentArticleLazy.get()
          ),
          singletonComponent.watchdog.get(),
          activityRetainedComponent.secondProvider.get()
      )

      // The constructor takes only part of what this catalog needs. The `also` block then sets
      // twenty-one more properties on the new instance, so none of them can be read from the
      // constructor or an init block. Branches 46 and 59 repeat the same block line for line. A
      // property added to or removed from one belongs in all three unless the view model types
      // differ. `articleFormatter()` and `createRecentQueryStore()` are each called twice here:
      // once nested inside another argument and once on their own. Whether both receive the same
      // object depends on those methods.
      44 -> SearchCatalogViewModel(
          ActivityContext(
              viewModelComponent.appComponent.createSearchRecommender(),
              SearchDataSource(
                  SearchApi(
                      viewModelComponent.appComponent.apiClientProvider.get(),
                      viewModelComponent.appComponent.createAuthInterceptor()
                  ),
                  viewModelComponent.appComponent.createFashionPreferencesProvider(),
                  FilterUiModelToSearchQueryMapConverter()
              ),
              DispatcherProvider(),
              viewModelComponent.appComponent.abTestControllerProvider.get(),
              viewModelComponent.articleFormatter(),
              viewModelComponent.appComponent.preferencesProvider.get(),
              viewModelComponent.appComponent.queryIdProvider.get()
          ),
          SearchCarouselSource(
              ComponentHolder(
                  viewModelComponent.appComponent.solnoMexDataSourceProvider.get(),
                  viewModelComponent.appComponent.createFavoritesUseCase(),
                  DispatcherProvider(),
                  viewModelComponent.appComponent.resourceProvider.get(),
                  viewModelComponent.appComponent.createRecommendationSource(),
                  viewModelComponent.appComponent.cacheProvider.get() as app.cache.CacheProvider
              ),
              ComponentHolder(
                  viewModelComponent.appComponent.solnoMexDataSourceProvider.get(),
                  viewModelComponent.appComponent.createFavoritesUseCase(),
                  DeferredFeatureConfig(
                      TimeFactory(0),
                      viewModelComponent.appComponent.preferencesProvider.get()
                  ),
                  viewModelComponent.appComponent.resourceProvider.get(),
                  viewModelComponent.appComponent.createRecommendationSource(),
                  DispatcherProvider()
              ),
              viewModelComponent.appComponent.createSuggestedBrandsRepository(),
              viewModelComponent.appComponent.createFeatureFlagProvider(),
              viewModelComponent.appComponent.reminderIdsProvider.get(),
              viewModelComponent.appComponent.createPersonalProfileSync(),
              DispatcherProvider(),
              viewModelComponent.appComponent.resourceProvider.get()
          ),
          singletonComponent.createSearchInputHolder(),
          viewModelComponent.createSearchResultSource(),
          singletonComponent.createFeatureFlagProvider(),
          singletonComponent.createFlowCoordinator(),
          MultiTypeHolder(
              viewModelComponent.filterUseCase(),   // the search's filter bundle
              null,   // the event recorder: read by nothing (the graph's createEventRecorder() is declared nowhere)
              null,   // the account tracker: read by nothing (account.AccountTracker has no implementation)
              DispatcherProvider(),
              singletonComponent.watchdog.get()
          ),
          singletonComponent.createRecentQueryStore(),
          DependencyPair(
              viewModelComponent.appComponent.createPersonalProfileSync(),
              viewModelComponent.appComponent.reminderIdsProvider.get()
          ),
          x_2(18),
          singletonComponent.createSearchResultMapper(),
          DataHolder(
              viewModelComponent.appComponent.deviceIdProvider.get(),
              viewModelComponent.appComponent.queryIdProvider.get()
          ),
          DispatcherProvider(),
          activityRetainedComponent.secondProvider.get()
      )
          		.also { catalog ->
                  catalog.myFilterApplier = viewModelComponent.filterStateHolder()
                  // The property names here do not match the members that feed them:
                  // filterDataSource takes filterRepository(), while filterRepository further down
                  // takes filterSelectionUseCase(). Match them by the code, not by name.
                  catalog.filterDataSource = viewModelComponent.filterRepository()
                  // catalogRepository gets the network provider's value, the same provider several
                  // constructors above take directly.
                  catalog.catalogRepository = viewModelComponent.appComponent.networkProvider.get()
                  // productRepository takes welneLinManagerProvider.get(), the provider id 43
                  // passes as a constructor argument.
                  catalog.productRepository = viewModelComponent.appComponent.welneLinManagerProvider.get()
                  catalog.welneLinTracker = viewModelComponent.deepLinkHandler()
                  catalog.catalogDeepLinkParser = viewModelComponent.labelProvider()
                  // sessionStore takes searchServiceLazy.get(), the lazy that ids 6, 8 and 52 also
                  // read.
                  catalog.sessionStore = viewModelComponent.searchServiceLazy.get()
                  catalog.filterRepository = viewModelComponent.filterSelectionUseCase()
                  // `analyticsTracker` comes from a function on `ViewModelComponent2` itself, not on
                  // `viewModelComponent`, so it does not depend on this provider's component.
                  catalog.analyticsTracker = ViewModelComponent2.pagingConfig()
                  // networkErrorMapper takes createCatalogSettings(), which id 47 also passes to
                  // SettingsViewModel.
                  catalog.networkErrorMapper = viewModelComponent.appComponent.createCatalogSettings()
                  catalog.getAppBarState = viewModelComponent.localizedFormatter()
                  // A fresh CategoryFilterKt(0) on every call, whereas id 8 builds the no-argument
                  // form.
                  catalog.remoteConfig = CategoryFilterKt(0)
                  catalog.abTestManager = viewModelComponent.appComponent.resourceProvider.get()
                  // errorMessageMapper takes the same createReturnPolicy() call that most
                  // constructors receive directly.
                  catalog.errorMessageMapper = viewModelComponent.appComponent.createReturnPolicy()
                  // The three catalogs set the watchdog as a property, while most other branches
                  // pass it to the constructor.
                  catalog.watchdog = viewModelComponent.appComponent.watchdog.get()
                  // The cast throws ClassCastException if catalogEventLazy yields anything but an
                  // OwnerHolderOne. By that point, the assignments above have already run on an
                  // instance that is never returned.
                  catalog.userAccount = viewModelComponent.catalogEventLazy.get() as CatalogEventFactory
                  // This is a second `articleFormatter()` call. The first one went into
                  // `ActivityContext` in the constructor arguments, so whether the property
                  // matches that mapper depends on `articleFormatter`.
                  catalog.offlineState = viewModelComponent.articleFormatter()
                  // x_2(15) is a new object on every call, and its argument differs from the
                  // x_2(18) passed to the constructor; both numbers stand as written.
                  catalog.uiModelSanitizer = x_2(15)
                  catalog.gpsrTracker = viewModelComponent.navigationAction()
                  // productNavigator takes abTestControllerProvider.get(), which also went into
                  // ActivityContext in the constructor; whether both hold one object depends on
                  // that provider.
                  catalog.productNavigator = viewModelComponent.appComponent.abTestControllerProvider.get()
                  // The last of the twenty-one assignments. `also` then returns the catalog with
                  // every property set.
                  catalog.catalogTracker = viewModelComponent.sizeSelection()
              }

      // Search screen. RecommendationTracker is constructed here with the mapper first and the
      // device id second, while id 51 passes the device id first, so the two call sites are not
      // interchangeable as written. createSearchInputHolder() is called twice: once through
      // appComponent inside MultiTypeHolder and once through singletonComponent. The 6 given to
      // MultiTypeHolder is passed as it stands.
      45 -> SearchViewModel(
          singletonComponent.watchdog.get(),
          MultiTypeHolder(
              AppComponentHolder(
                  viewModelComponent.appComponent.createSuggestedSearchTermsDataSource(),
                  viewModelComponent.appComponent.watchdog.get(),
                  viewModelComponent.appComponent.cacheProvider.get()
              ),
              viewModelComponent.appComponent.createBrandSuggestions(),
              viewModelComponent.appComponent.createTopSellerFacade(),
              viewModelComponent.appComponent.createSearchInputHolder(),
              viewModelComponent.appComponent.createSuggestedBrandsRepository(),
              6
          ),
          singletonComponent.createSearchInputHolder(),
          CarouselDependencies(
              viewModelComponent.appComponent.createSearchHistoryStore(),
              viewModelComponent.appComponent.searchStorageProvider.get(),
              viewModelComponent.appComponent.preferencesProvider.get(),
              TimeFactory(0),
              DispatcherProvider()
          ),
          singletonComponent.createReturnPolicy(),
          singletonComponent.createFeatureFlagProvider(),
          singletonComponent.createSearchResultMapper(),
          com.google.firebase.messaging.s_2(
              viewModelComponent.appComponent.deviceIdProvider.get(),
              RecommendationTracker(
                  SimilarArticleMapper(
                      viewModelComponent.appComponent.appRepository(),
                      viewModelComponent.appComponent.createSessionTimestamps()
                  ),
                  viewModelComponent.appComponent.deviceIdProvider.get()
              ),
              viewModelComponent.appComponent.queryIdProvider.get(),
              // The suggested brands shown at the last report: none yet.
              emptySet<Int>()
          ),
          activityRetainedComponent.secondProvider.get()
      )

      // Semantic-articles catalog. Its source MultiTypeHolder combines dispatchers, an
      // articleFormatter() result, a SemanticArticlesCarouselApi built per call, the cache
      // provider cast to app.cache.CacheProvider, and the search recommender.
      46 -> SemanticArticlesCatalogViewModel(
          MultiTypeHolder(
              DispatcherProvider(),
              viewModelComponent.articleFormatter(),
              SemanticArticlesCarouselApi(
                  viewModelComponent.appComponent.apiClientProvider.get(),
                  viewModelComponent.appComponent.createAuthInterceptor()
              ),
              viewModelComponent.appComponent.cacheProvider.get() as app.cache.CacheProvider,
              viewModelComponent.appComponent.createSearchRecommender()
          ),
          viewModelComponent.colorFilterLazy.get(),
          DispatcherProvider(),
          activityRetainedComponent.secondProvider.get()
      )
          		.also { catalog ->
                  catalog.myFilterApplier = viewModelComponent.filterStateHolder()
                  catalog.filterDataSource = viewModelComponent.filterRepository()
                  catalog.catalogRepository = viewModelComponent.appComponent.networkProvider.get()
                  catalog.productRepository = viewModelComponent.appComponent.welneLinManagerProvider.get()
                  catalog.welneLinTracker = viewModelComponent.deepLinkHandler()
                  catalog.catalogDeepLinkParser = viewModelComponent.labelProvider()
                  catalog.sessionStore = viewModelComponent.searchServiceLazy.get()
                  catalog.filterRepository = viewModelComponent.filterSelectionUseCase()
                  catalog.analyticsTracker = ViewModelComponent2.pagingConfig()
                  catalog.networkErrorMapper = viewModelComponent.appComponent.createCatalogSettings()
                  catalog.getAppBarState = viewModelComponent.localizedFormatter()
                  catalog.remoteConfig = CategoryFilterKt(0)
                  catalog.abTestManager = viewModelComponent.appComponent.resourceProvider.get()
                  catalog.errorMessageMapper = viewModelComponent.appComponent.createReturnPolicy()
                  catalog.watchdog = viewModelComponent.appComponent.watchdog.get()
                  catalog.userAccount = viewModelComponent.catalogEventLazy.get() as CatalogEventFactory
                  // As in id 44, articleFormatter() is called a second time here; the first call
                  // went into the constructor's MultiTypeHolder.
                  catalog.offlineState = viewModelComponent.articleFormatter()
                  // Unlike id 44, this branch has no x_2(18) in its constructor, so x_2(15) is its
                  // only such object.
                  catalog.uiModelSanitizer = x_2(15)
                  catalog.gpsrTracker = viewModelComponent.navigationAction()
                  catalog.productNavigator = viewModelComponent.appComponent.abTestControllerProvider.get()
                  // The final assignment; `also` returns this catalog once it is set.
                  catalog.catalogTracker = viewModelComponent.sizeSelection()
              }

      // Settings, built from thirteen values. StorageAdapter aliases
      // app.widget.TrackingPreferences and takes keyValueStorage uncast, with 3 as it stands.
      // SettingsEvents aliases WelneLinTracker, and AppInfoProvider aliases
      // ConnectivityManagerProvider. This is the only branch that calls a create method on
      // activityRetainedComponent.
      47 -> SettingsViewModel(
          DependencyPair(
              viewModelComponent.appComponent.authDataProvider.get(),
              DispatcherProvider()
          ),
          singletonComponent.createAccountNavigator(),
          StorageAdapter(viewModelComponent.appComponent.keyValueStorage.get(), 3),
          singletonComponent.filterProvider.get(),
          activityRetainedComponent.createSettingsHelper(),
          singletonComponent.createCatalogSettings(),
          SettingsEvents(viewModelComponent.appComponent.deviceIdProvider.get()),
          singletonComponent.deviceIdProvider.get(),
          singletonComponent.watchdog.get(),
          singletonComponent.resourceProvider.get(),
          singletonComponent.createTrackingStorage(),
          AppInfoProvider(
              viewModelComponent.appComponent.applicationModule.context.also {
                  // Called for its effect on the application context. `also` discards the result
                  // and passes the context itself to AppInfoProvider, so on each call this runs
                  // just before that provider is constructed.
                  com.google.common.util.concurrent.b_2.k(it)
              },
              viewModelComponent.appComponent.createDeviceInfo()
          ),
          activityRetainedComponent.secondProvider.get()
      )

      // `createSsoResultHandler()` and `createSsoTracker()` are each called twice, once for
      // `FlowCoordinator` and once for the view model itself. Whether the two share state depends
      // on those methods. `createReturnPolicy()` and a separate `ValueProvider(appDomainStorage)`
      // are both passed, as different arguments.
      48 -> SignOnAuthViewModel(
          singletonComponent.ssoFlowControllerProvider.get(),
          viewModelComponent.createSsoResultHandler(),
          singletonComponent.watchdog.get(),
          singletonComponent.resourceProvider.get(),
          singletonComponent.createReturnPolicy(),
          providers.ValueProvider(viewModelComponent.appComponent.appDomainStorage.get() as app.coroutines3.AppDomainPreferences),
          singletonComponent.ssoStateProvider.get(),
          viewModelComponent.signOnFlowLazy.get(),
          viewModelComponent.signOnStepLazy.get(),
          FlowCoordinator(
              viewModelComponent.appComponent.ssoFlowControllerProvider.get(),
              ProfileLoader(
                  viewModelComponent.appComponent.customerProfileProvider.get(),
                  DispatcherProvider()
              ),
              viewModelComponent.loginFlowUseCase(),
              TrustedClock(
                  viewModelComponent.appComponent.trustedTimeProvider.get() as de.fenrorel.lounge.authentication.data.TrustedTimeProvider,
                  TimeFactory(0)
              ),
              viewModelComponent.appComponent.authEventsProvider.get(),
              viewModelComponent.createSsoResultHandler(),
              DispatcherProvider(),
              viewModelComponent.createSsoTracker(),
              viewModelComponent.appComponent.watchdog.get()
          ),
          viewModelComponent.createSsoTracker(),
          SsoStateMapper(
              viewModelComponent.appComponent.ssoConfigProvider.get(),
              viewModelComponent.appComponent.ssoEndpointProvider.get()
          ),
          activityRetainedComponent.secondProvider.get(),
          viewModelComponent.storeOwner
      )

      // SignOnFlowFactory is an alias for a type in the signin package and takes only this
      // provider. Id 48 receives its sign-on values through signOnFlowLazy and signOnStepLazy
      // instead.
      49 -> SignOnFlowFactory(this)

      // SignOnStepFactory, the other signin alias, is built the same way as id 49.
      50 -> SignOnStepFactory(this)

      // Similar-articles carousel. DataHolder here is app.cart.addtocart.DataHolder, not the
      // app.helpers type imported as CompositeHolder and SharedDataHolder. CustomerTrackingSource
      // is built inline with 20, whereas id 0 takes createCustomerTrackingSource(). Neither a
      // store owner nor an activity-retained value is passed.
      51 -> SimilarArticlesCarouselViewModel(
          DataHolder(
              PdpCarouselsDataSource(
                  PdpCarouselApi(
                      viewModelComponent.appComponent.apiClientProvider.get(),
                      viewModelComponent.appComponent.createAuthInterceptor()
                  ),
                  viewModelComponent.appComponent.createFashionPreferencesProvider(),
                  DispatcherProvider()
              ),
              CustomerTrackingSource(20, viewModelComponent.appComponent.createSearchRecommender()),
              DispatcherProvider(),
              11
          ),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          RecommendationTracker(
              viewModelComponent.appComponent.deviceIdProvider.get(),
              SimilarArticleMapper(
                  viewModelComponent.appComponent.appRepository(),
                  viewModelComponent.appComponent.createSessionTimestamps()
              )
          )
      )

      // Size filter. Besides the four filter values, it takes searchServiceLazy, the A/B test
      // controller and a new D_2(24) on every call.
      52 -> SizeFilterViewModel(
          singletonComponent.createReturnPolicy(),
          viewModelComponent.searchUseCase(),
          viewModelComponent.searchServiceLazy.get(),
          singletonComponent.abTestControllerProvider.get(),
          com.google.android.gms.measurement.internal.D_2(24),
          activityRetainedComponent.secondProvider.get(),
          viewModelComponent.storeOwner
      )

      // The picker reads the selected shop from the text dependencies (messaging.c): the tracking storage, its third slot.
      53 -> SizePickerViewModel(
          com.google.firebase.messaging.s_2(
              null,   // the size repository: read by nothing (the graph's createSizeRepository() is declared nowhere)
              null,   // the size recommendation source (RecommendationApi kind 12): read by nothing
              com.google.firebase.messaging.s_2(
                  viewModelComponent.appComponent.resourceProvider.get(),
                  ResourceTextFormatter(viewModelComponent.appComponent.resourceProvider.get(), 3),
                  viewModelComponent.appComponent.createTrackingStorage(),
                  SizeRecoTextFactory(viewModelComponent.appComponent.resourceProvider.get()),
                  null   // the size input texts: read by nothing (createSizeInputHolder() is declared nowhere)
              ),
              DispatcherProvider()
          ),
          singletonComponent.watchdog.get(),
          singletonComponent.createSocialLoginManager(),
          stock.StockRepository(singletonComponent.createArticleRepository(), singletonComponent.configService.get() as app.config.ConfigService),
          singletonComponent.createReturnPolicy(),
          viewModelComponent.storeOwner,
          activityRetainedComponent.secondProvider.get()
      )

      // A different SizePickerViewModel, from the sizepicker.ui package, written out in full
      // because the imported name refers to the pdp.sizeselector class that id 53 uses. It needs
      // only the return policy and the activity-retained value.
      54 -> de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel(
          singletonComponent.createReturnPolicy(),
          activityRetainedComponent.secondProvider.get()
      )

      // Terms screen. TnCCredentialsFetcher gets its repository, storage and account data source
      // through appComponent, and DataHolder is app.cart.addtocart.DataHolder, here wrapping the
      // customer API. The watchdog is read twice: once inside DataHolder and once as its own
      // argument.
      55 -> SolreLiaViewModel(
          TnCCredentialsFetcher(
              viewModelComponent.appComponent.createTncRepository(),
              viewModelComponent.appComponent.createTncStorage(),
              viewModelComponent.appComponent.createAccountDataSource(),
              DispatcherProvider()
          ),
          viewModelComponent.loginFlowUseCase(),
          DataHolder(
              singletonComponent.customerApiProvider.get(),
              singletonComponent.watchdog.get(),
              DispatcherProvider()
          ),
          viewModelComponent.createSsoResultHandler(),
          singletonComponent.resourceProvider.get(),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          activityRetainedComponent.secondProvider.get()
      )

      // Sorting filter: only the colorFilterLazy value, which ids 1, 7, 9, 46 and 59 also read,
      // and the store owner.
      56 -> SortingFilterViewModel(
          viewModelComponent.colorFilterLazy.get(),
          viewModelComponent.storeOwner
      )

      // Splash: the splash-state and startup-task providers, with its own DispatcherProvider on
      // each call.
      57 -> SplashViewModel(
          singletonComponent.splashStateProvider.get(),
          singletonComponent.startupTaskProvider.get(),
          singletonComponent.createReturnPolicy(),
          DispatcherProvider(),
          singletonComponent.watchdog.get(),
          activityRetainedComponent.secondProvider.get()
      )

      // The `d_2` object wraps the customer API (its delegate) before it is passed on to `j`.
      58 -> SsoTncViewModel(
          singletonComponent.authEventsProvider.get(),
          viewModelComponent.createSsoResultHandler(),
          viewModelComponent.loginFlowUseCase(),
          singletonComponent.authDataProvider.get(),
          // Read as b, c and d (the customer API, the profile cache, the dispatchers) by saveFashionPreference.
          com.google.android.gms.measurement.internal.j(
              null,
              androidx.sqlite.db.framework.d_2(viewModelComponent.appComponent.customerApiProvider.get()),
              viewModelComponent.appComponent.customerProfileProvider.get(),
              DispatcherProvider()
          ),
          singletonComponent.createReturnPolicy(),
          singletonComponent.watchdog.get(),
          viewModelComponent.createSsoTracker(),
          activityRetainedComponent.secondProvider.get(),
          viewModelComponent.storeOwner
      )

      // Top-picks catalog. Its source MultiTypeHolder combines the top-picks source, the search
      // recommender, the A/B test controller, dispatchers and an articleFormatter() result.
      59 -> TopPicksCatalogViewModel(
          MultiTypeHolder(
              viewModelComponent.appComponent.createTopPicksSource(),
              viewModelComponent.appComponent.createSearchRecommender(),
              viewModelComponent.appComponent.abTestControllerProvider.get(),
              DispatcherProvider(),
              viewModelComponent.articleFormatter()
          ),
          viewModelComponent.colorFilterLazy.get(),
          DispatcherProvider(),
          activityRetainedComponent.secondProvider.get()
      )
          		.also { catalog ->
                  catalog.myFilterApplier = viewModelComponent.filterStateHolder()
                  catalog.filterDataSource = viewModelComponent.filterRepository()
                  catalog.catalogRepository = viewModelComponent.appComponent.networkProvider.get()
                  catalog.productRepository = viewModelComponent.appComponent.welneLinManagerProvider.get()
                  catalog.welneLinTracker = viewModelComponent.deepLinkHandler()
                  catalog.catalogDeepLinkParser = viewModelComponent.labelProvider()
                  catalog.sessionStore = viewModelComponent.searchServiceLazy.get()
                  catalog.filterRepository = viewModelComponent.filterSelectionUseCase()
                  catalog.analyticsTracker = ViewModelComponent2.pagingConfig()
                  catalog.networkErrorMapper = viewModelComponent.appComponent.createCatalogSettings()
                  catalog.getAppBarState = viewModelComponent.localizedFormatter()
                  catalog.remoteConfig = CategoryFilterKt(0)
                  catalog.abTestManager = viewModelComponent.appComponent.resourceProvider.get()
                  catalog.errorMessageMapper = viewModelComponent.appComponent.createReturnPolicy()
                  catalog.watchdog = viewModelComponent.appComponent.watchdog.get()
                  catalog.userAccount = viewModelComponent.catalogEventLazy.get() as CatalogEventFactory
                  // The second articleFormatter() call in this branch; the first went into the
                  // source MultiTypeHolder.
                  catalog.offlineState = viewModelComponent.articleFormatter()
                  catalog.uiModelSanitizer = x_2(15)
                  catalog.gpsrTracker = viewModelComponent.navigationAction()
                  // abTestControllerProvider.get() was also read for the source MultiTypeHolder
                  // above, so sharing depends on that provider.
                  catalog.productNavigator = viewModelComponent.appComponent.abTestControllerProvider.get()
                  // The last assignment. The catalog is returned only after all twenty-one
                  // properties are set.
                  catalog.catalogTracker = viewModelComponent.sizeSelection()
              }

      // `createTokenStorage()` is requested twice: once through `appComponent` for
      // `AccountRepository`, and once through `singletonComponent` for the view model.
      60 -> UserAccountOverviewViewModel(
          AccountRepository(
              DispatcherProvider(),
              AppComponentHolder(
                  DispatcherProvider(),
                  viewModelComponent.appComponent.customerProfileProvider.get(),
                  viewModelComponent.appComponent.resourceProvider.get()
              ),
              viewModelComponent.appComponent.createAccountSummary(),
              SkuLabelFormatter(viewModelComponent.appComponent.resourceProvider.get(), 2),
              CompositeHolder(
                  viewModelComponent.appComponent.createLoyaltyConfig(),
                  19,
                  viewModelComponent.appComponent.createCustomerProfileStorage()
              ),
              OrderDataSource(
                  viewModelComponent.appComponent.preferencesProvider.get(),
                  OrderApi(
                      viewModelComponent.appComponent.apiClientProvider.get(),
                      viewModelComponent.appComponent.createAuthInterceptor()
                  ),
                  viewModelComponent.appComponent.resourceProvider.get(),
                  DispatcherProvider()
              ),
              viewModelComponent.appComponent.createTokenStorage()
          ),
          LoyaltyTrackingDelegate(
              viewModelComponent.appComponent.deviceIdProvider.get(),
              AnalyticsTracker(viewModelComponent.appComponent.deviceIdProvider.get()),
              viewModelComponent.appComponent.loyaltyCallbackProvider.get()
          ),
          singletonComponent.createAccountNavigator(),
          singletonComponent.filterProvider.get(),
          orders.OrdersRepository(singletonComponent.abTestControllerProvider.get()),   // the order tracking flag (TrustedClock's one-argument form)
          singletonComponent.createReturnPolicy(),
          singletonComponent.createTokenStorage(),
          singletonComponent.createSessionCleaner(),
          singletonComponent.deviceIdProvider.get(),
          singletonComponent.watchdog.get(),
          singletonComponent.createLinkResolver(),
          viewModelComponent.storeOwner,
          activityRetainedComponent.secondProvider.get()
      )

      // the plus membership page (opened from the account tab's plus link); its screen and page views go on the app's tracking bus
      140 -> de.fenrorel.lounge.plusmembership.ui.plusmembershippage.PlusMembershipViewModel(
          singletonComponent.createPlusMembershipDataSource(),
          singletonComponent.createPlusStatusProvider(),
          plustracking.PlusTracker(singletonComponent.deviceIdProvider.get()),
          DispatcherProvider(),
          singletonComponent.watchdog.get(),
          DispatcherProvider(),
          common.ErrorMessageMapper(singletonComponent.createAppNavigator()),
          activityRetainedComponent.secondProvider.get()
      )

      else -> throw AssertionError(switchId)
  }
}
