/*
 * Creates a NewsletterAuthenticator per get() call from an AuthenticationDataSource and a
 * FeatureToggleService, both resolved at that moment.
 */
package de.fenrorel.lounge.core.auth;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;

import javax.inject.Provider;

public final class NewsletterAuthenticator_Factory implements Factory<NewsletterAuthenticator> {
	private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;
	private final Provider<FeatureToggleService> featureToggleServiceProvider;

	public NewsletterAuthenticator_Factory(Provider<AuthenticationDataSource> authenticationDataSourceProvider,
		Provider<FeatureToggleService> featureToggleServiceProvider) {
		this.authenticationDataSourceProvider = authenticationDataSourceProvider;
		this.featureToggleServiceProvider = featureToggleServiceProvider;
	}

	@Override
	public NewsletterAuthenticator get() {
		// Both dependencies are requested immediately and neither is wrapped in a Lazy. Building
		// an authenticator therefore also runs whatever its data source provider does to produce a
		// data source.
		return new NewsletterAuthenticator(authenticationDataSourceProvider.get(),
			featureToggleServiceProvider.get());
	}

	/**
	 * Static shortcut taking the same parameters as the constructor.
	 */
	public static NewsletterAuthenticator_Factory create(Provider<AuthenticationDataSource> authenticationDataSourceProvider,
		Provider<FeatureToggleService> featureToggleServiceProvider) {
		return new NewsletterAuthenticator_Factory(authenticationDataSourceProvider, featureToggleServiceProvider);
	}
}
