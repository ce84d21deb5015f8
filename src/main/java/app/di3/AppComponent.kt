/*
 * Builds one object that fragments and their Hilt views use as their component: it implements the
 * fragment, view-with-fragment and entry-point interfaces plus the many listener and injector
 * interfaces, so a cast to any of them yields this same instance. It keeps the application graph
 * (module), the activity-scoped component and the fragmentManager argument, and each factory
 * method either forwards to module or builds its object from module's providers. Several
 * ProviderFactory providers are cached per component by Dagger's DoubleCheck or SingleCheck, and
 * public fields alias them under the names callers read. The companion builds the map from block
 * type to view holder factory.
 */
package app.di3

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.F_2
import com.google.common.collect.ImmutableMap
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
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
import app.account.ToolbarNavigationIcon
import app.authentication.sso.ContentLambdaFactory
import app.authentication.sso.SsoHandler
import app.base.BaseListener3
import app.basket.BasketListener
import app.cart.addtocart.AddToCartHelper
import app.cart.addtocart.AddToCartListener
import app.cart.addtocart.RetryState
import app.cart.multisize.CartMultisizeListener
import app.cart.popup.CartPopupListener
import app.cart.success.CartSuccessListener
import app.cart3.CartEventContextResolver
import app.catalog2.CatalogActionMarker
import app.catalog.CatalogDelegate
import app.catalog.PdpFullScreenMediaFragmentBinding
import app.catalog2.SortPresenter as SharedHelperWrapper
import app.categorytab.CategoryTabHost
import app.categorytab.CategoryTabListMarker
import app.categorytab.CategoryTabListener
import app.categorytab.CategoryTabMarker
import app.categorytab.CategoryTabPageMarker
import app.checkout.CheckoutListener
import app.compose4.ComposeComponentHolder
import app.confirmpassword.ConfirmPasswordListener
import app.consent2.ConsentListener2
import app.consent3.ConsentListener
import dispatchers.DispatcherProvider
import app.address.AppDomainLinkHandler
import app.enums.TelveRiaListener
import app.consent2.EventDispatcher
import app.tracking.TrackingEvents
import component.EventListener
import app.filters2.CatalogAppBarState
import app.filters2.ContentStateHolder
import app.filters2.FilterCallback
import app.filters2.FilterEventListener
import app.filters2.FilterHolder
import app.filters2.FilterListener
import app.filters2.FilterSelectionListener
import app.filters2.FilterStateListener
import app.filters2.PreferenceStore
import app.helpers.DataHolder as CartTracker
import de.fenrorel.lounge.ui.util.KeyboardUtil as InputMethodModule
import sorting.SortDataSource as JsonParser
import app.coroutines3.LocaleProvider
import app.lounge.tracking.TrackingComponentHolder
import app.loyalty4.LoyaltyInfoView
import app.loyalty.ui2.LoyaltyComponentHolder
import app.media.MediaListener
import app.message.dialog.Experiments
import app.myfilter2.MyFilterListener
import app.ui.screen.ScreenRenderer as SolnoMexViewHolderFactory
import app.miravio.MiraVioListener
import app.onboarding.ItemOnboardingListener
import app.orderfilter.OrderFilterListener
import app.compose5.OrderOverviewMarker
import app.enums.ArticleTracker as OrderOverviewMapperHolder
import app.pdp.PdpListener
import pdp.listeners.PdpLoyaltyMarker
import pdp.listeners.PdpPriceMarker
import pdp.listeners.PdpSectionMarker
import app.pdp.crossplatform.PdpCrossplatformListener
import app.pdp.media.PdpMediaListener
import app.phonecode.PhoneCodeListener
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import search.QueryIdProvider
import app.resources2.ResourceText
import app.search.SearchListener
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
import app.support.SupportListener
import app.tracking3.ProductUiMapper
import app.ui.base.BaseFilterListener
import app.ui.base.BaseListener
import app.ui.base.BaseListener2
import app.ui.state.UiStateListener
import app.ui.state2.UiStateListener2
import app.viewmodel.ViewModelOwner
import app.voucher.VoucherSheetListener
import app.voucher.VoucherSheetListener2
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

/**
 * Every interface listed is implemented by this single object, so any member those interfaces
 * declare must be met by the fields and functions below or by an interface default; the
 * constructor arguments are stored as given and read by all the factory methods.
 */
class AppComponent(
    val module: AppComponent2,
    @JvmField val activityScope: ActivityOptions2,
    @JvmField val fragmentScope: FilterNavigator,
    val fragmentManager: F_2,
) : ViewModelOwner, EventListener, SessionListener, SessionHandler,
    AboutListener, ConfirmPasswordListener, ConsentListener, SsoHandler, ContentLambdaFactory,
    SolreLiaListener, TrackingComponentHolder, CartMultisizeListener,
    AddToCartListener, AddToCartHelper, RetryState, CartPopupListener, CartSuccessListener,
    PdpFullScreenMediaFragmentBinding, CatalogActionMarker, CatalogDelegate, TelveRiaListener, FilterListener,
    CatalogAppBarState, FilterCallback, PreferenceStore, FilterHolder, ContentStateHolder, FilterEventListener,
    FilterSelectionListener, FilterStateListener, LoyaltyComponentHolder, ComposeComponentHolder, MyFilterListener, CategoryTabListener,
    CategoryTabHost, CategoryTabMarker, CategoryTabPageMarker, CategoryTabListMarker, MiraVioListener, OrderFilterListener, OrderOverviewMarker,
    PdpCrossplatformListener, UiStateListener, SizePickerListener, PdpListener, PdpPriceMarker, PdpLoyaltyMarker,
    PdpSectionMarker, PdpMediaListener, MediaListener, ItemOnboardingListener, PhoneCodeListener, CheckoutListener,
    UiStateListener2, SearchListener, SettingsListener, SettingsListener2, SettingsListener3, SettingsListener4, SettingsAction, DordaLixComponentHolder, BasketListener,
    ConsentListener2, AccountListener, AccountListener2, AccountListener3,
    ParcelableDefaultFilter, AccountListener4, ConsentEvent, ToolbarNavigationIcon, AccountListener5,
    AccountListener6, AccountListener7,
    AccountListener8, AccountListener9,
    AccountListener10, AccountListener11,
    AccountListener12, BaseListener,
    BaseListener2, BaseFilterListener, BaseListener3, Experiments, SupportListener,
    VoucherSheetListener, VoucherSheetListener2, WebViewListener,
    // The injector interfaces that the Hilt_ screens cast this component to.
    FragmentComponent, BaseHiltFragmentInjector, ConsentBannerInjector, SortDialogFragmentInjector,
    PdpViewInjector, CategoryTabErrorBottomSheetFragmentInjector, AboutFragmentInjector, AboutFragment_GeneratedInjector,
    AddressVerificationInjector, MinoNiaFitInfoFragmentInjector, LoyaltyInfoDialogFragmentInjector,
    LoyaltyFreeDeliveryBottomSheetInjector, AbstractAuthFragment_GeneratedInjector,
    HardLoginEnforcerFragment_GeneratedInjector, CategoryTabFragmentGeneratedInjector,
    ConfirmPasswordFragment_GeneratedInjector, ErrorDialogFragmentInjector,
    AbstractToolbarFragmentInjector, CountryChooserFragmentInjector,
    CatalogFragment_GeneratedInjector, CategoryTabComposeFragmentInjector,
    CategoryTabFragmentInjector, injectors.CategoryTabToolbarFragmentInjector,
    MyLoungeFragmentInjector, CrossPlatformJourneyInjector, FullScreenMediaInjector,
    PdpRecoContainerViewInjector, PdpSuggestionsContainerViewInjector,
    PdpImageFragment_GeneratedInjector, PlusEducationalPagesFragmentInjector,
    SubscriptionSuccessFragmentInjector, PlusMembershipFragmentInjector,
    OrderDetailsFragment_GeneratedInjector, OrderOverviewFragment_GeneratedInjector,
    PersonalDetailsEditFragment_GeneratedInjector,
    PersonalDetailsOverviewFragment_GeneratedInjector,
    UserAccountOverviewFragment_GeneratedInjector, RecentArticlesFragment_GeneratedInjector,
    app.filters2.HiltGeneratedComponent, app.filters2.TracedGeneratedComponent,
    AddWidgetFragmentInjector, ContactFragmentInjector, OpenSourceFragmentInjector,
    PrinoTraFragmentInjector, SettingsFragmentInjector,
    VoucherCodeFragmentInjector,
    VoucherConditionsFragmentInjector, LoungeWebViewFragmentInjector,
    // The fragment's Hilt views (ViewComponentManager(view, true)) take this component as theirs.
    ViewWithFragmentComponent, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    // The fragments' view model factory (DefaultViewModelFactories.getFragmentFactory) reads the activity's.
    dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {

    // Forwards to the activity-scoped component, so fragments get the same view model factory set
    // as the activity this component was built with, not a set of their own.
    override fun getHiltInternalFactoryFactory() = fragmentScope.getHiltInternalFactoryFactory()

    // A new builder object is returned on each call; view() discards its argument and returns the
    // builder unchanged, and build() returns this component, so every Hilt view inside the
    // fragment shares the fragment's bindings.
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = object : ViewWithFragmentComponentBuilder {
        override fun view(view: android.view.View): ViewWithFragmentComponentBuilder = this
        override fun build(): ViewWithFragmentComponent = this@AppComponent
    }

    /** The recommendation carousels' tracker (PdpRecoContainerView, PdpSuggestionsContainerView). */
    fun createBasketManager(): app.pdp.tracking.PdpRecommendationTracker = DomainFactory(module, activityScope).createBasketManager()

    /** The screen tracker of Hilt_AddressVerificationFragment (its screenTracker()). */
    fun createArticleStore(): TrackingEvents {
        // Builds a new TrackingEvents on every call around module's event dispatcher; the cast
        // throws ClassCastException if that provider yields any other type.
        return TrackingEvents(module.eventDispatcher.get() as EventDispatcher
        )
    }

    /** The application component, as the Hilt_ screens and BaseHiltFragment name it. */
    @JvmField val component: AppComponent2 = module
    // Same object as component and module, exposed under further field names so generated code
    // reading any of these names finds it.
    @JvmField val singletonComponent: AppComponent2 = module
    @JvmField val appComponent: AppComponent2 = module
    /** The retained component (its trackerProvider is the Preconditions), as the Hilt_ screens name it. */
    @JvmField val activityComponent: ActivityOptions2 = activityScope

    // Index 1 of kind 2; DoubleCheck caches the first result under a lock, so every get() on this
    // component returns one instance, even across threads.
    val lazyRepositoryA: Provider<Any> = DoubleCheck.provider(ProviderFactory(module, this, 1, 2))

    // Index 0, the requester that createDeviceInfoRepository passes to SharedTaskHolder, so every
    // holder built there receives this one cached instance.
    val lazyRepositoryB: Provider<Any> = DoubleCheck.provider(ProviderFactory(module, this, 0, 2))

    // SingleCheck also stores the result but takes no lock: two threads calling get() at once may
    // each run the factory, while later calls see the one stored value.
    val lazyCatalogApi: Provider<Any> = SingleCheck.provider(ProviderFactory(module, this, 3, 2))

    // Index 2; evaluationFactoryProvider below is this same provider object, so both names share
    // one cached value.
    @JvmField val lazyStockCache: Provider<Any> = SingleCheck.provider(ProviderFactory(module, this, 2, 2))

    // The indexes do not follow field order (1, 0, 3, 2, 4, 5, 7, 6), so a provider must be
    // matched by its index, not by its position here.
    @JvmField val lazyOrderCache: Provider<Any> = SingleCheck.provider(ProviderFactory(module, this, 4, 2))

    val lazyAnalytics: Provider<Any> = SingleCheck.provider(ProviderFactory(module, this, 5, 2))

    // Index 7; indexes 0, 1, 6 and 7 get locked single-instance caching with DoubleCheck, while 2,
    // 3, 4 and 5 use SingleCheck.
    val lazyFilterRepository: Provider<Any> = DoubleCheck.provider(ProviderFactory(module, this, 7, 2))

    // Index 6; notificationPermissionFlowProvider hands out this same provider.
    val lazyCartRepository: Provider<Any> = DoubleCheck.provider(ProviderFactory(module, this, 6, 2))
    // The names ProviderFactory / EvaluationFactory / ScreenFactory read (indexes 1, 3 and 7 of kind 2).
    @JvmField val activity: F_2 = fragmentManager
    // The aliases hold references to the same Provider instances, so a value cached through either
    // name is shared by both.
    @JvmField val activityRouterProvider: Provider<Any> = lazyRepositoryA
    // Index 2 of kind 2 is the catalog trackers' EvaluationFactory (the catalog and size picker Hilt bases read it so).
    @JvmField val evaluationFactoryProvider: Provider<Any> = lazyStockCache
    // Same provider as lazyCatalogApi, index 3.
    @JvmField val screenFactoryProvider: Provider<Any> = lazyCatalogApi
    // Same provider as lazyFilterRepository, index 7.
    @JvmField val exactAlarmPermissionRequesterProvider: Provider<Any> = lazyFilterRepository
    // Index 6 of kind 2, the NotificationPermissionFlow, as the Hilt_ category tab fragments read it.
    @JvmField val notificationPermissionFlowProvider: Provider<Any> = lazyCartRepository
    // Forwards to module on each call; createDeviceInfoRepository calls it again for every holder
    // it builds, so any sharing depends on module.
    fun createPermissionManager(): notification.permission.ObserverAdapter = module.createPermissionManager()
    // The notification permission flow's checker (ProviderFactory kind 2, index 6; SharedTaskHolder kind 11): the permission
    // requester (index 0), the stored permission answers and the tracker of the prompt's outcome
    fun createDeviceInfoRepository(): app.internal.SharedTaskHolder = app.internal.SharedTaskHolder(
        lazyRepositoryB.get(), createPermissionManager(), module.createAnalyticsTracker(), 11)
    // The sign-on screens' notification permission delegate (Hilt_SignOnAuthFragment, Hilt_SolreLiaOnboardingFragment)
    fun notificationPermissionDelegate(): app.internal.SharedTaskHolder = createDeviceInfoRepository()
    // The product page's article repository (Hilt_AddToCartFragment); was AppComponentPending.createArticleDetailRepository
    fun createArticleRepository(): app.enummap.ArticleRepository = module.createArticleRepository()
    // The product page's element mapper (PdpPresenter.pdpViewConverter, the add-to-cart sheet), built from the graph's parts.
    fun createProductElementMapper(): app.article.ui.ProductElementMapper = with(module) {
        // The resource texts are fetched once per call and handed to every part below, so all
        // converters of one mapper use the same instance.
        val texts = resourceProvider.get()
        // The cast throws ClassCastException if the provider yields another type; the same parser
        // goes to the date-range dependencies and to the mapper itself.
        val parser = timeFormatProvider.get() as dates.DateParser
        // Arguments are positional and must match the constructor's order; SizeRecoTextFactory and
        // ArticleTextHolder are each built twice as separate instances, and createAppRepository()
        // is called once for every slot that takes it.
        app.article.ui.ProductElementMapper(
            app.article.ui.ArticleDetailConverter(createAppRepository(), createAppRepository(), texts),
            app.article.ui.DescriptionMapper(texts, featureFlags()), null, watchdog.get(), cart.support.AuthToken2(11),
            app.helpers.ArticleTextHolder(createTrackingStorage(), texts),
            app.helpers.TaggedWrapper(texts, app.helpers.DateRangeDependencies(parser, localeProviderProvider.get() as LocaleProvider)),
            app.account.SizeRecoTextFactory(texts), filterProvider.get(), featureFlags(), texts,
            app.order.status.OrderStatusFormatter(texts), createResourceStringProvider(), createAppRepository(), parser,
            app.helpers.ArticleTextHolder(createNotificationsFacade(), texts), networkProvider.get(),
            app.account.SizeRecoTextFactory(texts), authManager())
    }
    // Calls createProductElementMapper, so each call builds a whole new mapper graph; nothing is
    // cached.
    fun createSocialStateViewWrapper(): app.article.ui.ProductElementMapper = createProductElementMapper()

    // @JvmStatic exposes the function below as a Java static method, callable without a component
    // instance.
    companion object {

        // Builds a new map from each My Lounge block type to its view holder factory.
        @JvmStatic
        fun blockTypeRendererMap(): ImmutableMap<SolnoMexBlockType, SolnoMexViewHolderFactory> {
            // Sized for exactly the 16 entries put below; Guava's builder rejects a duplicate key
            // with IllegalArgumentException at build(), and the built map iterates in insertion
            // order.
            val builder = ImmutableMap.builderWithExpectedSize<SolnoMexBlockType, SolnoMexViewHolderFactory>(16)
            // Each entry gets a fresh factory instance, so entries built with the same number are
            // still distinct objects.
            builder.put(SolnoMexBlockType.TABBED_CCF_ENTRY, SolnoMexViewHolderFactory(1))
            // BEST_DEAL_CAROUSEL, SEMANTIC_ARTICLES_CAROUSEL and POPULAR_NEAR_YOU all use 0; every
            // other type has its own number from 1 to 13.
            builder.put(SolnoMexBlockType.BEST_DEAL_CAROUSEL, SolnoMexViewHolderFactory(0))
            builder.put(SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL, SolnoMexViewHolderFactory(0))
            builder.put(SolnoMexBlockType.EXPAND_CAMPAIGN_LIST, SolnoMexViewHolderFactory(2))
            builder.put(SolnoMexBlockType.GLOBAL_RETAIL_EVENT, SolnoMexViewHolderFactory(3))
            builder.put(SolnoMexBlockType.INFO_BANNER, SolnoMexViewHolderFactory(4))
            builder.put(SolnoMexBlockType.OPEN_CAMPAIGN, SolnoMexViewHolderFactory(5))
            builder.put(SolnoMexBlockType.PRICE_FOOTER, SolnoMexViewHolderFactory(6))
            builder.put(SolnoMexBlockType.POPULAR_NEAR_YOU, SolnoMexViewHolderFactory(0))
            builder.put(SolnoMexBlockType.SPACE, SolnoMexViewHolderFactory(7))
            builder.put(SolnoMexBlockType.THB, SolnoMexViewHolderFactory(8))
            builder.put(SolnoMexBlockType.TOP_PICKS, SolnoMexViewHolderFactory(9))
            builder.put(SolnoMexBlockType.UPCOMING_CAMPAIGN, SolnoMexViewHolderFactory(10))
            builder.put(SolnoMexBlockType.UPCOMING_PLUS_CAMPAIGN, SolnoMexViewHolderFactory(11))
            builder.put(SolnoMexBlockType.PLUS_OPEN_CAMPAIGN, SolnoMexViewHolderFactory(12))
            builder.put(SolnoMexBlockType.NEW_DEALS, SolnoMexViewHolderFactory(13))
            // Returns a new immutable map on each call; a block type not put above has no entry,
            // so get() returns null for it.
            return builder.build()
        }
    }





    // Builds a new OrderOverviewMapperHolder on every call; each as cast throws ClassCastException
    // if its provider holds another type.
    fun createWishlistStore(): OrderOverviewMapperHolder {
        // Arguments are positional; createAppRepository() is called three times and
        // createSessionTimestamps() twice, so whether the parts share one repository or one set of
        // timestamps depends on module.
        return OrderOverviewMapperHolder(
            module.eventDispatcher.get() as EventDispatcher
                ,
            module.localeProvider.get() as LocaleProvider
                ,
            module.cartItemsProvider.get() as CartEventContextResolver

                ,
            ProductUiMapper(module.createSessionTimestamps(), module.createAppRepository()),
            CartTracker(
                module.createAppRepository(),
                8,
                module.createSessionTimestamps()
            ),
            module.createAppRepository(),
            module.watchdog.get() as Watchdog
                , module.loyaltyCallbackProvider.get() as LoyaltyInfoView
                , module.queryIdProvider.get() as QueryIdProvider
                , module.featureFlags()
        )
    }








    // Wraps the platform input method service in a new InputMethodModule on each call.
    fun createInputMethodManager(): InputMethodModule {
        // Uses the application context from module, so the service lookup is tied to no activity.
        val context = module.applicationModule.context
        com.google.common.util.concurrent.b_2.k(context)
        // getSystemService may return null when the service is unavailable, and the non-null cast
        // would then throw.
        return InputMethodModule(
            context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        )
    }











    // the cart's converter (MultipleSizeSelectionPresenter.converter; the cart success screen builds the same): no dependencies
    fun createConverter(): app.converter.ActivityContext = app.converter.ActivityContext()

    // the order screens' data source (the order cancellation's and the order fragments' presenters): the order API, the
    // cancellation converter, the coalescing cache (CacheProvider, 63) and the images directory, as the parked createOrderDataSource
    fun orderDataSource(): de.fenrorel.lounge.order.data.OrderDataSource = de.fenrorel.lounge.order.data.OrderDataSource(
        de.fenrorel.lounge.order.data.OrderApi(module.apiClientProvider.get(), module.createAuthInterceptor()),
        app.order.OrderCancellationConverter(), module.cacheRegistry.get() as app.cache.CacheProvider,
        app.image3.ImageCacheDirectory(module.applicationModule.context, module.createAppContext()))

    // The preconditions come from activityScope, so the result is tied to the activity scope this
    // component was built with, not only to module.
    fun createPushModule(): SharedHelperWrapper {

        // The sort dialog's presenter is built with just its sort data source. Its BasePresenter
        // fields are assigned in apply, so every field is set before the object is returned.
        return SharedHelperWrapper(
            JsonParser(17),
        ).apply {
            this.rxUtilProvider = com.google.android.gms.measurement.internal.E_2(false)
            // Result is not used.
            module.appDomainLinkHandlerProvider.get() as AppDomainLinkHandler
            // Every presenter field except preconditions comes from module or is built here; no
            // right-hand side reads the presenter, so the order of these assignments does not
            // matter.
            this.appNavigator = module.createAppNavigator()
            this.resourceProvider = module.resourceProvider.get() as ResourceText
            this.errorMessageMapper = module.createReturnPolicy()
            // Each cast must match what its provider yields, or building the presenter throws
            // ClassCastException before it is returned.
            this.trackingBus = module.eventDispatcher.get() as EventDispatcher
            this.watchdog = module.watchdog.get() as Watchdog
            this.preconditions = activityScope.trackerProvider.get()
            // A new DispatcherProvider for each presenter, not one taken from module.
            this.dispatchers = DispatcherProvider()
        }
    }

}
