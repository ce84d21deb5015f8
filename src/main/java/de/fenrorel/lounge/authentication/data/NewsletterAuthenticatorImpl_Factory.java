package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;

import app.deeplink.LinkHandler;

/**
 * Injection factory that builds a new NewsletterAuthenticatorImpl on each get() from an auto-login
 * data source and a LinkHandler, both fetched from providers at call time.
 */
public final class NewsletterAuthenticatorImpl_Factory implements ComponentInterface {
    @Override
    public Object get() {
        // The second provider must yield a LinkHandler, as its cast requires.
        return new NewsletterAuthenticatorImpl(
                (AutoLoginDataSource) autoLoginDataSourceProvider.get(),
                (LinkHandler) getNewsletterLinkHashProvider.get()
        );
    }

    private ComponentInterface autoLoginDataSourceProvider;

    private ComponentInterface getNewsletterLinkHashProvider;

    public NewsletterAuthenticatorImpl_Factory(
            ComponentInterface autoLoginDataSourceProvider, ComponentInterface getNewsletterLinkHashProvider) {
        this.autoLoginDataSourceProvider = autoLoginDataSourceProvider;
        this.getNewsletterLinkHashProvider = getNewsletterLinkHashProvider;
    }
}
