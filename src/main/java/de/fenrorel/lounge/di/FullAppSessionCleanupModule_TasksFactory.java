/*
 * Dagger factory that assembles the set of SessionCleanupTask objects by handing ten dependencies
 * to FullAppSessionCleanupModule.tasks: the cart service, notification registration handler,
 * cookie manager, preferences, authentication source, object store manager, HTTP cache, tracking
 * profile builder, recent articles source and customer profile provider. Each dependency arrives
 * as a Provider and is only resolved when get runs, so building this factory creates none of them.
 * The module decides which tasks end up in the set; this class only gathers inputs and rejects a
 * null result.
 */
package de.fenrorel.lounge.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.core.SessionCleanupTask;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.cache.ObjectStoreManager;
import de.fenrorel.lounge.core.data.rest.OkHttpCache;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.notification.NotificationRegistrationHandler;
import de.fenrorel.lounge.recent.RecentArticlesDataSource;
import de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder;
import de.fenrorel.lounge.webview.LoungeCookieManager;

import java.util.Set;

import javax.inject.Provider;

/**
 * Produces a whole Set per get call rather than contributing single elements.
 */
public final class FullAppSessionCleanupModule_TasksFactory implements Factory<Set<SessionCleanupTask>> {
  private final FullAppSessionCleanupModule module;

  /**
   * Held unresolved like every provider below; get resolves each one anew on every call.
   */
  private final Provider<CartService> cartServiceProvider;

  private final Provider<NotificationRegistrationHandler> notificationRegistrationHandlerProvider;

  private final Provider<LoungeCookieManager> loungeCookieManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  private final Provider<ObjectStoreManager> objectStoreManagerProvider;

  private final Provider<OkHttpCache> okHttpCacheProvider;

  private final Provider<GtmBaseProfileBuilder> gtmBaseProfileBuilderProvider;

  private final Provider<RecentArticlesDataSource> recentArticlesDataSourceProvider;

  /**
   * Last argument passed to tasks, after the recent articles source.
   */
  private final Provider<CustomerProfileProvider> customerProfileProvider;

  public FullAppSessionCleanupModule_TasksFactory(FullAppSessionCleanupModule module,
      Provider<CartService> cartServiceProvider,
      Provider<NotificationRegistrationHandler> notificationRegistrationHandlerProvider,
      Provider<LoungeCookieManager> loungeCookieManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<ObjectStoreManager> objectStoreManagerProvider,
      Provider<OkHttpCache> okHttpCacheProvider,
      Provider<GtmBaseProfileBuilder> gtmBaseProfileBuilderProvider,
      Provider<RecentArticlesDataSource> recentArticlesDataSourceProvider,
      Provider<CustomerProfileProvider> customerProfileProvider) {
    // Only stores the providers and calls none of them, so no dependency is created here.
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
    this.notificationRegistrationHandlerProvider = notificationRegistrationHandlerProvider;
    this.loungeCookieManagerProvider = loungeCookieManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
    this.objectStoreManagerProvider = objectStoreManagerProvider;
    this.okHttpCacheProvider = okHttpCacheProvider;
    this.gtmBaseProfileBuilderProvider = gtmBaseProfileBuilderProvider;
    this.recentArticlesDataSourceProvider = recentArticlesDataSourceProvider;
    this.customerProfileProvider = customerProfileProvider;
  }

  @Override
  public Set<SessionCleanupTask> get() {
    // Resolves the ten providers in the order of the tasks parameters, cart service first and
    // customer profile last, then calls the module once; if any provider throws, tasks is never
    // reached. A null set throws NullPointerException with this message, while an empty set is
    // returned as is. Repeated get calls resolve every provider and call tasks again, so this
    // class does not cache the set.
    return Preconditions.checkNotNull(
        module.tasks(cartServiceProvider.get(), notificationRegistrationHandlerProvider.get(), loungeCookieManagerProvider.get(), appPreferencesProvider.get(), authenticationDataSourceProvider.get(), objectStoreManagerProvider.get(), okHttpCacheProvider.get(), gtmBaseProfileBuilderProvider.get(), recentArticlesDataSourceProvider.get(), customerProfileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor.
   */
  public static FullAppSessionCleanupModule_TasksFactory create(
      FullAppSessionCleanupModule module, Provider<CartService> cartServiceProvider,
      Provider<NotificationRegistrationHandler> notificationRegistrationHandlerProvider,
      Provider<LoungeCookieManager> loungeCookieManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<ObjectStoreManager> objectStoreManagerProvider,
      Provider<OkHttpCache> okHttpCacheProvider,
      Provider<GtmBaseProfileBuilder> gtmBaseProfileBuilderProvider,
      Provider<RecentArticlesDataSource> recentArticlesDataSourceProvider,
      Provider<CustomerProfileProvider> customerProfileProvider) {
    // Arguments are forwarded unchanged and in the same order.
    return new FullAppSessionCleanupModule_TasksFactory(module, cartServiceProvider, notificationRegistrationHandlerProvider, loungeCookieManagerProvider, appPreferencesProvider, authenticationDataSourceProvider, objectStoreManagerProvider, okHttpCacheProvider, gtmBaseProfileBuilderProvider, recentArticlesDataSourceProvider, customerProfileProvider);
  }
}
