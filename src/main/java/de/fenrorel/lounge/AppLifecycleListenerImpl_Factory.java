/*
 * Builds AppLifecycleListenerImpl instances for Dagger from fourteen providers held in fields. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get() is called. Each get() call asks every provider for a value and passes the values to the
 * listener constructor in its parameter order. The GTM tracking dispatcher is the exception: its
 * provider is wrapped in a Lazy, so the listener resolves it on first use instead of at
 * construction.
 */
package de.fenrorel.lounge;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.fenrorel.lounge.cart.notification.CartNotificationManager;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.SessionStorage;
import de.fenrorel.lounge.notification.NotificationRegistrationHandler;
import de.fenrorel.lounge.tracking.AppStartTracker;
import de.fenrorel.lounge.tracking.ReattributionTracker;
import de.fenrorel.lounge.tracking.accengage.Accengage;
import de.fenrorel.lounge.tracking.gtm.GtmTrackingDispatcher;
import de.fenrorel.lounge.tracking.tool.ApptimizeTracker;
import de.fenrorel.lounge.ui.notification.NotificationChannelInitializer;
import de.fenrorel.lounge.widget.WidgetDataUpdateNotifier;

import javax.inject.Provider;

/**
 * Holds no state apart from the stored providers, so one factory can serve any number of get()
 * calls, and each call yields a new listener object.
 */
public final class AppLifecycleListenerImpl_Factory implements Factory<AppLifecycleListenerImpl> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApptimizeTracker> apptimizeTrackerProvider;

  private final Provider<ReattributionTracker> reattributionTrackerProvider;

  private final Provider<CartNotificationManager> cartNotificationManagerProvider;

  private final Provider<WidgetDataUpdateNotifier> widgetDataUpdateNotifierProvider;

  private final Provider<Accengage> accengageProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<NotificationChannelInitializer> notificationChannelInitializerProvider;

  private final Provider<NotificationRegistrationHandler>
  notificationRegistrationHandlerProvider;

  /**
   * This provider is never called by get(). It is handed to DoubleCheck.lazy instead, so the
   * dispatcher is created only when the listener first requests it.
   */
  private final Provider<GtmTrackingDispatcher> gtmTrackingDispatcherProvider;

  private final Provider<AppStartTracker> appStartTrackerProvider;

  private final Provider<GoogleTagManager> googleTagManagerProvider;

  /**
   * Its name lacks the Provider suffix the other fields use, but it is a Provider like them and is
   * resolved on every get() call.
   */
  private final Provider<AppInfoProvider> appInfoProvider;

  /**
   * Keeps references only. No provider is invoked here, so building the factory does not construct
   * any dependency.
   */
  public AppLifecycleListenerImpl_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<ApptimizeTracker> apptimizeTrackerProvider,
      Provider<ReattributionTracker> reattributionTrackerProvider,
      Provider<CartNotificationManager> cartNotificationManagerProvider,
      Provider<WidgetDataUpdateNotifier> widgetDataUpdateNotifierProvider,
      Provider<Accengage> accengageProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<NotificationChannelInitializer> notificationChannelInitializerProvider,
      Provider<NotificationRegistrationHandler> notificationRegistrationHandlerProvider,
      Provider<GtmTrackingDispatcher> gtmTrackingDispatcherProvider,
      Provider<AppStartTracker> appStartTrackerProvider,
      Provider<GoogleTagManager> googleTagManagerProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
    this.apptimizeTrackerProvider = apptimizeTrackerProvider;
    this.reattributionTrackerProvider = reattributionTrackerProvider;
    this.cartNotificationManagerProvider = cartNotificationManagerProvider;
    this.widgetDataUpdateNotifierProvider = widgetDataUpdateNotifierProvider;
    this.accengageProvider = accengageProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.notificationChannelInitializerProvider = notificationChannelInitializerProvider;
    this.notificationRegistrationHandlerProvider = notificationRegistrationHandlerProvider;
    this.gtmTrackingDispatcherProvider = gtmTrackingDispatcherProvider;
    this.appStartTrackerProvider = appStartTrackerProvider;
    this.googleTagManagerProvider = googleTagManagerProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public AppLifecycleListenerImpl get() {
    // Argument order mirrors the AppLifecycleListenerImpl constructor. DoubleCheck.lazy returns a
    // Lazy that calls the dispatcher provider at most once and caches the result, even across
    // threads. Each listener built here gets its own Lazy, so two listeners may still cause two
    // provider calls.
    return new AppLifecycleListenerImpl(appPreferencesProvider.get(), contextProvider.get(), apptimizeTrackerProvider.get(), reattributionTrackerProvider.get(), cartNotificationManagerProvider.get(), widgetDataUpdateNotifierProvider.get(), accengageProvider.get(), sessionStorageProvider.get(), notificationChannelInitializerProvider.get(), notificationRegistrationHandlerProvider.get(), DoubleCheck.lazy(gtmTrackingDispatcherProvider), appStartTrackerProvider.get(), googleTagManagerProvider.get(), appInfoProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same fourteen providers in the same order
   * and stores them without resolving any.
   */
  public static AppLifecycleListenerImpl_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<ApptimizeTracker> apptimizeTrackerProvider,
      Provider<ReattributionTracker> reattributionTrackerProvider,
      Provider<CartNotificationManager> cartNotificationManagerProvider,
      Provider<WidgetDataUpdateNotifier> widgetDataUpdateNotifierProvider,
      Provider<Accengage> accengageProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<NotificationChannelInitializer> notificationChannelInitializerProvider,
      Provider<NotificationRegistrationHandler> notificationRegistrationHandlerProvider,
      Provider<GtmTrackingDispatcher> gtmTrackingDispatcherProvider,
      Provider<AppStartTracker> appStartTrackerProvider,
      Provider<GoogleTagManager> googleTagManagerProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    return new AppLifecycleListenerImpl_Factory(appPreferencesProvider, contextProvider, apptimizeTrackerProvider, reattributionTrackerProvider, cartNotificationManagerProvider, widgetDataUpdateNotifierProvider, accengageProvider, sessionStorageProvider, notificationChannelInitializerProvider, notificationRegistrationHandlerProvider, gtmTrackingDispatcherProvider, appStartTrackerProvider, googleTagManagerProvider, appInfoProvider);
  }
}
