/*
 * Constructs ViewInitializer objects for Dagger from eight dependencies covering preferences, app
 * lifecycle, app configuration, authentication, newsletter authentication, link mapping and
 * handling, and instant app data migration. The providers are stored at construction and resolved
 * only inside get(), which requests each one and passes the results to the ViewInitializer
 * constructor in a fixed order. No instance is cached, so every get() call builds a new
 * initializer.
 */
package de.fenrorel.lounge.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.InstantAppDataMigrator;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.NewsletterAuthenticator;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.LinkToAppDomainMapper;

import javax.inject.Provider;

public final class ViewInitializer_Factory implements Factory<ViewInitializer> {
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * AppLifecycleListener and AppConfigManager have no import, so they resolve to types in this
   * same package, de.fenrorel.lounge.ui.
   */
  private final Provider<AppLifecycleListener> lifecycleListenerProvider;

  /**
   * This provider is typed by AppConfigManager, not AppConfigManagerImpl, so get() receives
   * whatever object is bound to that type.
   */
  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  private final Provider<NewsletterAuthenticator> newsletterAuthenticatorProvider;

  private final Provider<LinkToAppDomainMapper> linkToAppDomainMapperProvider;

  private final Provider<InstantAppDataMigrator> instantAppDataMigratorProvider;

  private final Provider<LinkService> linkServiceProvider;

  public ViewInitializer_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppLifecycleListener> lifecycleListenerProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<NewsletterAuthenticator> newsletterAuthenticatorProvider,
      Provider<LinkToAppDomainMapper> linkToAppDomainMapperProvider,
      Provider<InstantAppDataMigrator> instantAppDataMigratorProvider,
      Provider<LinkService> linkServiceProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
    this.newsletterAuthenticatorProvider = newsletterAuthenticatorProvider;
    this.linkToAppDomainMapperProvider = linkToAppDomainMapperProvider;
    this.instantAppDataMigratorProvider = instantAppDataMigratorProvider;
    this.linkServiceProvider = linkServiceProvider;
  }

  @Override
  public ViewInitializer get() {
    // Provider lookups run in argument order, preferences first and link service last. All eight
    // parameter types differ, so reordered arguments would fail to compile rather than pass the
    // wrong object.
    return new ViewInitializer(
        appPreferencesProvider.get(),
        lifecycleListenerProvider.get(),
        appConfigManagerProvider.get(),
        authenticationDataSourceProvider.get(),
        newsletterAuthenticatorProvider.get(),
        linkToAppDomainMapperProvider.get(),
        instantAppDataMigratorProvider.get(),
        linkServiceProvider.get());
  }

  /**
   * Takes the same eight providers in the same order as the constructor, with no validation or
   * caching added.
   */
  public static ViewInitializer_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppLifecycleListener> lifecycleListenerProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<NewsletterAuthenticator> newsletterAuthenticatorProvider,
      Provider<LinkToAppDomainMapper> linkToAppDomainMapperProvider,
      Provider<InstantAppDataMigrator> instantAppDataMigratorProvider,
      Provider<LinkService> linkServiceProvider) {
    return new ViewInitializer_Factory(
        appPreferencesProvider,
        lifecycleListenerProvider,
        appConfigManagerProvider,
        authenticationDataSourceProvider,
        newsletterAuthenticatorProvider,
        linkToAppDomainMapperProvider,
        instantAppDataMigratorProvider,
        linkServiceProvider);
  }
}
