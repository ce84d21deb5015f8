/*
 * Base class for PdpFragment that wraps the host context for Hilt and fills the fragment's fields
 * by hand from the app component. Either onAttach overload first lets the superclass attach, then
 * builds the context wrapper once and runs inject, which a flag limits to one pass. inject casts
 * the generated component to reach the parent component and its nested component, and builds a
 * PdpPresenter field by field from their providers and factory methods. Only then does it hand the
 * presenter and the fragment's other collaborators to the PdpFragment instance. getContext and
 * onGetLayoutInflater both hand out Hilt context wrappers instead of the raw context.
 */
package de.fenrorel.lounge.pdp.ui;

import abtesting.assignment.AbTestController;

import app.ui.base.BaseHiltFragment;
import app.subscription.SubscriptionFactory;

import app.bridge.CacheWrapper;
import app.bridge.MultiTypeHolder;

import app.cart3.CartManager;

import cart.support.CartHelper;
import cart.support.AuthToken2;

import dagger.hilt.internal.Preconditions;

import dates.DateParser;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.di3.ScreenFactory;

import app.events4.LoyaltyInfoDialogFactory;

import dispatchers.DispatcherProvider;

import app.tracking.TrackingEvents;

import app.feedback3.BannerHelper;

import app.consent2.EventDispatcher;
import app.image3.ImageCacheDirectory;
import app.imageloading.ImageLoader;
import feedback2.FeedbackHandler;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.cart.addtocart.DataHolder;
import sizerecommendation.SizeRecommender;
import stock.StockRepository;

import app.address.AppDomainLinkHandler;

import app.coroutines3.LocaleProvider;

import app.customer.CustomerProfileHolder;
import app.customer.LoyaltyDependencies;

import app.resources2.ResourceText;
import app.solnomex.campaigns.CampaignDataMapper;
import de.fenrorel.lounge.filters.data.FilterApi;

import app.itemonboarding.OnboardingAlerts;

import app.order.status.OrderStatusFormatter;

import app.pdp.tracking.PdpItemMapper;
import app.pdp.tracking.PdpRecommendationTracker;

import de.fenrorel.lounge.data.AppPreferences;

import pdp.listeners.PdpPresenter;
import pdp.listeners.PdpPriceMarker;

import app.cart.popup.PromiseTracker;

import app.cart4.CampaignRepository;
import app.cart4.CartFlagsDependencies;
import app.cart4.SizeAdviceMapper;

import app.helpers.AppRepository;
import app.helpers.ImpressionTracker;

import app.helpers.DateRangeDependencies;
import app.helpers.TaggedWrapper;

import app.sizepicker.SizeSelectionFactory;

import app.profile.size.SizeProfileRecorder;

import de.fenrorel.lounge.webview.WebViewNavigatorImpl;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.catalog.data.FilterParametersBuilder;
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter;
import de.fenrorel.lounge.pdp.data.MarketingMaterialsBrandsProviderImpl;
import de.fenrorel.lounge.pdp.data.RecommendationApi;
import de.fenrorel.lounge.pdp.marketingmaterials.data.MarketingMaterialsDataSource;
import de.fenrorel.lounge.util.data.TimeFactory;

public abstract class Hilt_PdpFragment extends BaseHiltFragment {
  /**
   * Created by componentManager from the first context seen and returned by getContext from then
   * on. Nothing here resets it, so a later attach keeps the first wrapper.
   */
  public HiltContextWrapper componentContext6;

  /**
   * True when the base context is already a Hilt context. getContext then skips its null check and
   * returns the wrapper even while the superclass has no context.
   */
  public boolean disableGetContextFix;

  /**
   * Set at the start of inject so that calls from both onAttach overloads, or repeated attaches,
   * fill the fields only once.
   */
  public boolean injected26 = false;

  @Override
  public final Context getContext() {
    // With no host context and the flag unset, this returns null rather than building a wrapper
    // around a null base.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    componentManager();
    return componentContext6;
  }

  // Lazily wraps the fragment's context for the Hilt component.
  public final void componentManager() {
    // Only the first call builds the wrapper and records the flag; later calls change nothing.
    if (componentContext6 == null) {
      componentContext6 = new HiltContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first, so super.getContext() gives the new host when
    // componentManager builds the wrapper.
    super.onAttach(context);
    componentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final HiltContextWrapper context = componentContext6;
    // On the first attach the wrapper is null and the check passes. After that, the wrapper must
    // unwrap to this same activity, or checkState throws IllegalStateException with the message
    // below.
    Preconditions.checkState(context == null || ComponentManager.unwrapActivity(context) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not "
      + "be retained.");
    componentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a fresh Hilt wrapper around the inflater's own
    // context, not the raw one.
    return result.cloneInContext(new HiltContextWrapper(result, this));
  }

  // Field injection runs only once per instance.
  @Override
  public final void inject() {
    if (!injected26) {
      // The flag is set before any field is filled, so if a later step throws, another call will
      // not retry.
      injected26 = true;
      // The generated component must implement PdpPriceMarker and AppComponent, and this object
      // must be a PdpFragment; otherwise these casts throw ClassCastException.
      PdpPriceMarker _marker = ((PdpPriceMarker) generatedComponent());
      PdpFragment _uncheckedFragment = (PdpFragment) this;
      AppComponent _parent = ((AppComponent) _marker);
      // Most providers and factory methods below come from this nested component; the rest come
      // straight from _parent's activity scope, fragment scope, module and screen factory
      // provider.
      AppComponent2 component3 = _parent.component;
      z_2 measurementService = (z_2) component3.measurement;
      _uncheckedFragment.notifier = new BannerHelper(13);
      _uncheckedFragment.watchdog = component3.watchdogProvider.get();
      // The presenter is built fresh on each injection and filled field by field; it reaches the
      // fragment only at the end.
      PdpPresenter pdpPresenter = new PdpPresenter();
      pdpPresenter.rxUtilProvider = new E_2(false);
      AppDomainLinkHandler appDomainLinkHandler =
          (AppDomainLinkHandler) component3.appDomainLinkHandlerProvider.get();
      pdpPresenter.appNavigator = component3.createAppNavigator();
      pdpPresenter.resourceProvider = component3.resourceProvider.get();
      pdpPresenter.errorMessageMapper = component3.createReturnPolicy();
      pdpPresenter.trackingBus = (EventDispatcher) component3.eventDispatcherProvider.get();
      pdpPresenter.watchdog = component3.watchdogProvider.get();
      pdpPresenter.preconditions = _parent.activityScope.trackerProvider.get();
      pdpPresenter.dispatchers = new DispatcherProvider();
      pdpPresenter.pdpViewConverter = _parent.createSocialStateViewWrapper();
      pdpPresenter.fileDataSource = new ImageCacheDirectory(component3.applicationModule.getContext(), component3.createAppContext());
      pdpPresenter.tracker = component3.createSocialLoginManager();
      pdpPresenter.deviceConfigProvider = component3.authManager();
      pdpPresenter.bus = (SubscriptionFactory) component3.subscriptionFactory.get();
      // Read from the same parent field as component3. The size profile recorder, promise tracker,
      // item mapper and size helper below take their dependencies from it.
      AppComponent2 component2 = _parent.component;
      pdpPresenter.sizeProfileStorage = new SizeProfileRecorder(component2.keyValueStorage.get(), null, new TimeFactory(0));
      pdpPresenter.imageLoader = (CartManager) component3.cartManagerProvider.get();
      pdpPresenter.configService = component3.networkProvider.get();
      pdpPresenter.deliveryPromiseConverter = new AuthToken2(11);
      component3.createLoggingMonitor();
      // The kind-10 holder the presenter resolves sizes with: the page's campaign repository, stock, tracker, size recommender.
      pdpPresenter.getProductDetailsUseCase = new DataHolder(
        new app.di3.ViewModelComponent2(component3, _parent.activityScope, new androidx.lifecycle.SavedStateHandle()).recommendationRepository(),
        new StockRepository(_parent.createArticleRepository(), (app.config.ConfigService) _parent.getModule().configService.get()),
        component3.createSocialLoginManager(),
        SizeRecommender.INSTANCE
      );
      pdpPresenter.inAppFeedback = (FeedbackHandler) component3.lorroviaSdk.get();
      pdpPresenter.priceTextFormatter = component3.createResourceStringProvider();
      pdpPresenter.articleMapper = (ScreenFactory) _parent.screenFactoryProvider.get();
      pdpPresenter.sizeFormatter = (ImageLoader) component3.imageLoader.get();
      pdpPresenter.referenceItemOnboardingTracker = new PromiseTracker(component2.deviceIdProvider.get());
      pdpPresenter.productTracker = component3.featureFlags();
      // Delivery promise text combines the resource provider with a date range helper built from
      // the time format and locale providers.
      pdpPresenter.pdpArticleDeliveryPromiseConverter = new TaggedWrapper(component3.resourceProvider.get(),
          new DateRangeDependencies((DateParser) component3.timeFormatProvider.get(),
              (LocaleProvider) component3.localeProviderProvider.get()));
      // A separate DataHolder instance from the one above. It takes a prefetch container, a helper
      // over customer profile, loyalty config and resources, and loyalty dependencies, with 4 as
      // its last argument.
      pdpPresenter.productDataHolder = new DataHolder(
        component3.createPrefetchContainer(),
        new com.google.android.gms.measurement.internal.j(
          component3.createCustomerProfileStorage(),
          component3.createLoyaltyConfig(),
          component3.resourceProvider.get()
        ),
        new LoyaltyDependencies(
          component3.createLoyaltyStorageProvider(),
          component3.createCustomerProfileStorage(),
          component3.createLoyaltyConfig()
        ),
        4
      );
      pdpPresenter.getLoyaltyPurchaseRestriction = new CacheWrapper(
        18,
        new CustomerProfileHolder(component3.createCustomerProfileStorage())
      );
      // Marketing materials come from a data source over the API client and its config. The
      // repository also takes a watchdog-backed holder, a brands provider driven by feature flags,
      // and its own dispatcher provider.
      pdpPresenter.getMarketingMaterials = new AppRepository(
        new MarketingMaterialsDataSource(
          component3.apiClientProvider.get(),
          component3.apiConfig()
        ),
        new MultiTypeHolder(component3.watchdogProvider.get()),
        new MarketingMaterialsBrandsProviderImpl(component3.featureFlags()),
        new DispatcherProvider()
      );
      pdpPresenter.pdpAnalytics = new LoyaltyDependencies(
        component3.createLoyaltyStorageProvider(),
        component3.createLoyaltyConfig(),
        component3.createCustomerProfileStorage()
      );
      pdpPresenter.loyaltyInfoDialogDelegate = component3.createAgeVerificationUseCase();
      pdpPresenter.tokenStorage = component3.createTokenStorage();
      pdpPresenter.pdpRouter = new TrackingEvents(component3.deviceIdProvider.get());
      pdpPresenter.cartProvider = _parent.fragmentScope.createRequestFactory();
      // Assigned only after every presenter field above is set, so this method never leaves a
      // half-built presenter on the fragment.
      _uncheckedFragment.presenter = pdpPresenter;
      // Obtained by its own factory call, separate from the call that set the presenter's tracker.
      _uncheckedFragment.tracker = component3.createSocialLoginManager();
      _uncheckedFragment.cartNavigator = new CartHelper(5);
      _uncheckedFragment.suggestionTracker = new PdpRecommendationTracker(
        (EventDispatcher) component3.eventDispatcherProvider.get(),
        (LocaleProvider) component3.localeProviderProvider.get(),
        new PdpItemMapper(
          component2.createAppComponentHolder(),
          component2.createSessionTimestamps()
        )
      );
      // The older page's PDP navigator, size recommendation tracker, messaging, dark mode, image loader and
      // network monitor have no field in PdpFragment, which reads none of them.
      _uncheckedFragment.priceTextFormatter = component3.createResourceStringProvider();
      // A new ImageCacheDirectory built from the same inputs as the presenter's, but a distinct
      // object.
      _uncheckedFragment.fileDataSource = new ImageCacheDirectory(component3.applicationModule.getContext(), component3.createAppContext());
      component3.authManager();
      _uncheckedFragment.webViewNavigator = new WebViewNavigatorImpl();
      _uncheckedFragment.sizeRecommendationHelper = new OrderStatusFormatter(
        component2.resourceProvider.get(),
        3
      );
      _uncheckedFragment.analyticsTracker = OnboardingAlerts.INSTANCE;
      _uncheckedFragment.loyaltyComposeScope = new CartHelper(15);
      _uncheckedFragment.marketingMaterialComposeScope = new CartHelper(17);
      _uncheckedFragment.loyaltyInfoDialogFactory = LoyaltyInfoDialogFactory.INSTANCE;
      _uncheckedFragment.sizePickerNavigator = new SizeSelectionFactory(
        (app.featureconfig.FeatureConfigService) component3.featureConfigService.get()
      );
      // Despite the field's name, it receives the instance from the app preferences provider.
      _uncheckedFragment.featureConfigService = (AppPreferences) component3.appPreferencesProvider.get();
    }
  }
}
