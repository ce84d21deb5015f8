/*
 * Acts as an activity-level Hilt component that joins the app component and a retained registry to
 * view-model creation, fragment components and field injection for activity hosts.
 * getHiltInternalFactoryFactory builds the set of view-model class names and pairs it with a
 * component builder, which Hilt's default factories use to create those view models.
 * fragmentComponentBuilder hands out fresh fragment components with this component as their
 * parent. The inject and create methods pull singletons, providers and newly built helpers from
 * the app component. DoubleCheck-wrapped providers keep one instance for the lifetime of each
 * ViewModelComponent.
 */
package app.di3

import dagger.hilt.android.components.ActivityComponent
import app.cart.state.CartState
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.cart.notification.ViewCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import telveria.ResultCallback
import app.navigation.NavigationTarget
import app.navigation.ScreenContentProvider
import app.cart.addtocart.StateObserver
import component.EventListener
import pdp.crossplatform.PermissionHandler
import inject.ComponentInterface
import app.di3.ProviderFactory as ViewModelProvider
import app.di3.ComponentRegistry as ActivityOptions
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import traffic.TrafficSourceStore as TrafficSource
import helpers.SharedHelper
import com.google.common.collect.ImmutableMap
import app.analytics.config.ConfigValueProvider
import app.compose.util.ComposeUiHelpers
import app.webview.DialogCallback
import app.deeplinks.Presenter
import app.ui.callbacks.ErrorHandler
import voucher.sheet.ClickListener
import vouchers.LinkStorage as ImpressionTracker
import preferences.PreferencesStorage
import app.splash.TrackingListener

// Component that lists the injectable view models and builds the objects requested through its interfaces.
class ViewModelComponent(
    @JvmField val component: AppComponent2,
    @JvmField val module: ActivityOptions
) : DefaultViewModelFactories.ActivityEntryPoint, NavigationTarget, ScreenContentProvider, EventListener, ErrorHandler, ViewCallback, StateObserver, ResultCallback, Presenter, ActivityComponent, PermissionHandler, TrackingListener, ClickListener, DialogCallback,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    // the activity injectors that the settings, voucher, home and country chooser hosts cast their generated component to
    settings.AddWidgetActivityInjector, vouchersheet.VoucherCodeActivityInjector, injectors.MyLoungeActivityInjector,
    webviewdi.LoungeWebViewActivityInjector, app.cart.addtocart.CartActivityInjector, app.cart.notification.ActivityOptions2,
    injector.CountryChooserActivityInjector, pluseducationinjection.PlusEducationalPagesActivityInjector,
    plusinject.SubscriptionSuccessActivityInjector,
    dagger.hilt.internal.GeneratedComponent {

    /**
     * DoubleCheck memoizes the wrapped factory, so the first get() builds the object and every
     * later get() on this component returns that same instance; the two fields differ only in the
     * id given to ProviderFactory, 1 here and 0 below.
     */
    private val viewModelProvider: javax.inject.Provider<Any> = DoubleCheck.provider(ViewModelProvider(component, this, /* id */ 1, 0))
    private val sharedProvider = DoubleCheck.provider(ViewModelProvider(component, this, /* id */ 0, 0))

    private val selfRef = this

    /** The application and retained components under the names the Hilt_ screens read. */
    @JvmField val singletonComponent: AppComponent2 = component
    @JvmField val retainedComponent: ActivityOptions = module

    /**
     * Nothing is cached here: every call builds a new map, a new LazyClassKeyMap and a new
     * component builder before handing them to Hilt.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // 50 is only the expected-size hint for Guava's builder; it presizes storage and does not
        // cap how many entries can be added.
        val capacity50 = 50
        val keys = ImmutableMap.builderWithExpectedSize<String, Boolean>(capacity50)

        // Class names of the view models this component can create
        keys.put("de.fenrorel.lounge.ui.base.BaseActivityViewModel",
                 true)
        keys.put("de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel",
                 true)
        keys.put("de.fenrorel.lounge.filters.ui.BrandFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel",
                 true)
        keys.put("de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel",
                 true)
        keys.put("de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel",
                 true)
        keys.put("de.fenrorel.lounge.ui.account.ChangeEmailViewModel",
                 true)
        keys.put("de.fenrorel.lounge.ui.account.ChangePasswordViewModel",
                 true)
        keys.put("de.fenrorel.lounge.filters.ui.ColorFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordViewModel",
                 true)
        keys.put("de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel",
                 true)
        keys.put("de.fenrorel.lounge.telveria.ui.TelveRiaViewModel",
                 true)
        keys.put("de.fenrorel.lounge.ui.killswitch.ForceUpdateViewModel",
                 true)
        keys.put("de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel",
                 true)
        keys.put("de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel",
                 true)
        keys.put("de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel",
                 true)
        keys.put("de.fenrorel.lounge.filters.ui.MaterialFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel",
                 true)
        keys.put("de.fenrorel.lounge.myfilter.ui.MyFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel",
                 true)
        keys.put("de.fenrorel.lounge.miravio.ui.MiraVioViewModel",
                 true)
        keys.put("de.fenrorel.lounge.solnomex.ui.OpenCampaignsCategoryTabViewModel",
                 true)
        keys.put("de.fenrorel.lounge.order.ui.details.OrderDetailsViewModel",
                 true)
        keys.put("de.fenrorel.lounge.order.ui.filter.OrderFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel",
                 true)
        keys.put("de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel",
                 true)
        keys.put("de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel",
                 true)
        keys.put("de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel",
                 true)
        keys.put("de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsViewModel",
                 true)
        keys.put("de.fenrorel.lounge.pdp.ui.PdpRecommendationViewModel",
                 true)
        keys.put("de.fenrorel.lounge.ui.account.PersonalDetailsViewModel",
                 true)
        keys.put("de.fenrorel.lounge.personaldetails.brisavel.ui.BrisaVelViewModel",
                 true)
        keys.put("de.fenrorel.lounge.filters.ui.PriceFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.recent.ui.RecentArticlesViewModel",
                 true)
        keys.put("de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel",
                 true)
        keys.put("de.fenrorel.lounge.search.ui.SearchViewModel",
                 true)
        keys.put("de.fenrorel.lounge.catalog.ui.SemanticArticlesCatalogViewModel",
                 true)
        keys.put("de.fenrorel.lounge.settings.ui.SettingsViewModel",
                 true)
        keys.put("de.fenrorel.lounge.plusmembership.ui.plusmembershippage.PlusMembershipViewModel",
                 true)
        keys.put("de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel",
                 true)
        keys.put("de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel",
                 true)
        keys.put("de.fenrorel.lounge.filters.ui.SizeFilterViewModel",
                 true)
        // Two SizePickerViewModel entries appear, one under pdp.sizeselector and one under
        // sizepicker.ui; they count as different keys because the full package names differ.
        keys.put("de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel",
                 true)
        keys.put("de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel",
                 true)
        keys.put("de.fenrorel.lounge.authentication.ui.tnc.SolreLiaViewModel",
                 true)
        keys.put("de.fenrorel.lounge.filters.ui.SortingFilterViewModel",
                 true)
        keys.put("de.fenrorel.lounge.ui.splash.SplashViewModel",
                 true)
        keys.put("de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel",
                 true)
        keys.put("de.fenrorel.lounge.catalog.ui.TopPicksCatalogViewModel",
                 true)
        keys.put("de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel",
                 true)

        // build() freezes the entries and throws IllegalArgumentException if any name was put
        // twice, so every class name added above must be unique.
        val map = keys.build()
        // LazyClassKeyMap keeps the keys as class-name strings and resolves a queried Class by its
        // name, so the view-model classes are not loaded here; every value is true, so a view
        // model is recognised simply by its name being a key.
        val viewModelClassMap = LazyClassKeyMap.of(map)

        // Hilt's factory factory pairs the class-name map with the view-model component's builder,
        // bound to the app component and module.
        val savedStateFactory = app.common2.ComponentBuilder(component, /* id */ 10, module)
        // newInstance only pairs the key map with the builder; a view model is created later, when
        // Hilt's factory is asked for one of the listed classes.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClassMap, savedStateFactory)
    }

    /**
     * Hilt's FragmentComponentManager asks the activity component for the fragment component's builder: each build
     * gives a new fragment component (AppComponent) over the app component, the retained registry and this component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // lateinit, so build() throws UninitializedPropertyAccessException unless fragment() ran
        // first; callers must keep the order fragment() then build().
        private lateinit var fragment: androidx.fragment.app.Fragment
        // apply returns this same builder, which allows the chained fragment(...).build() call
        // that Hilt's manager makes.
        override fun fragment(fragment: androidx.fragment.app.Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }
        // Every build creates a separate AppComponent; this@ViewModelComponent names the outer
        // component, because a plain this inside the object would be the anonymous builder.
        override fun build(): dagger.hilt.android.components.FragmentComponent = AppComponent(component, module, this@ViewModelComponent, fragment)
    }

    /** Fills DeepLinkBaseActivity's injected fields (the onboarding and redirect activities call it). */
    fun injectDeepLinkBaseActivity(activity: app.ui.base.DeepLinkBaseActivity) = with(activity) {
        // Fields get their values in three ways: a direct call on singletonComponent for a value
        // built now, DoubleCheck.lazy for a value built on first read, and .get() on a provider
        // for an instance fetched during injection.
        trackingStorage = singletonComponent.numbers()
        // DoubleCheck.lazy defers building the tracker until the activity first calls get(), then
        // returns that one instance on every later call.
        appStartTracker = DoubleCheck.lazy(singletonComponent.appStartTracker)
        reattributionTracker = DoubleCheck.lazy(singletonComponent.reattributionTracker)
        voucherDelegate = singletonComponent.configProvider()
        voucherNavigator = singletonComponent.voucherNavigator()
        // Calls createSessionController below, so each injected activity receives its own new
        // ImpressionTracker instead of a shared one.
        pendingLinkStorage = this@ViewModelComponent.createSessionController()
        // A new BannerHelper is constructed here for each activity instead of being taken from the
        // app component.
        notifier = app.feedback3.BannerHelper(13)
        linkTracker = singletonComponent.linkTracker()
        authManager = singletonComponent.authManager()
        watchdog = singletonComponent.watchdog.get()
        consentManager = singletonComponent.consentProvider.get()
        linkRouter = singletonComponent.linkRouter.get()
        singletonComponent.recentViewsProvider.get()
        installReferrerProvider = singletonComponent.installReferrerProvider()
        signOnDelegate = singletonComponent.signOnDelegate()
        lorroviaSdk = singletonComponent.lorroviaProvider.get()
        // Likewise a new SharedHelper from createTrafficSourceState, built fresh for each
        // injection.
        trafficSourceTracer = this@ViewModelComponent.createTrafficSourceState()
        singletonComponent.pushStorage()
        deepLinkTracer = singletonComponent.deepLinkProvider.get()
        startupToBackground = singletonComponent.startupProvider.get()
        isNewsletterLink = ConfigValueProvider(11)
        authTokenService = singletonComponent.authTokenService()
    }

    /** A new formatter of the cart's remaining reservation time (the cart notification's and the home shell's presenters). */
    fun createRequestFactory(): CartState = CartState()

    /**
     * Each call returns a new tracker over the app component's key-value storage, link factory and
     * filter history; the cast requires that storage to be a PreferencesStorage, or
     * ClassCastException is thrown here.
     */
    override fun createSessionController(): ImpressionTracker = ImpressionTracker(component.keyValueStorage.get() as PreferencesStorage, component.createLinksFactory(), component.createFilterHistory())

    /**
     * Returns a new SharedHelper whose primary is the tab-category provider and whose secondary is
     * the object from coroutineObjectCache; that object must be a TrafficSourceStore, or the cast
     * throws ClassCastException.
     */
    override fun createTrafficSourceState(): SharedHelper {
        val linkResolver = component.createTabCategoryProvider()
        val configValueProvider = ConfigValueProvider(/* id */ 11)
        val trafficSource = component.coroutineObjectCache.get() as TrafficSource

        // The helper is built empty and filled through its properties, so both fields are set only
        // once the two assignments below have run.
        val result = SharedHelper()
        result.primary = linkResolver
        result.secondary = trafficSource
        return result
    }
}
