package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;
import inject.ConsentSdkProvider;

import app.sso3.TokenProvider;
import signon.SignOnSessionTermination;

import de.fenrorel.lounge.customer.data.CustomerProfileProvider;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.util.data.TimeFactory;

import dispatchers.DispatcherProvider;

/**
 * Injection factory for AuthenticationDataSourceImpl, whose constructor takes thirteen
 * dependencies. get() calls ten providers and casts each result to the parameter type, while the
 * notification token handler, session cleaner and sign-on event publisher providers are passed to
 * ConsentSdkProvider.lazy instead of being called. The constructor only stores the providers, so
 * no dependency is created until get() runs, and each get() call asks every eagerly resolved
 * provider anew.
 */
public final class AuthenticationDataSourceImpl_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        // Argument order mirrors the constructor parameters; swapping two providers of different
        // types is not caught when the factory is built and only shows as a ClassCastException
        // when get() runs.
        return new AuthenticationDataSourceImpl(
                (AuthenticationApi) apiProvider.get(),
                (TokenStorage) tokenStorageProvider.get(),
                ConsentSdkProvider.lazy(notificationTokenHandlerProvider),
                ConsentSdkProvider.lazy(sessionCleanerProvider),
                (Watchdog) watchdogProvider.get(),
                (CustomerProfileProvider) customerProfileProvider.get(),
                (TimeFactory) timeFactoryProvider.get(),
                (TokenManager) tokenManagerProvider.get(),
                (TokenProvider) signOnTokenManagerProvider.get(),
                (AuthMethodStorage) authMethodStorageProvider.get(),
                (SignOnSessionTermination) signOnSessionTerminationProvider.get(),
                ConsentSdkProvider.lazy(signOnEventPublisherProvider),
                (DispatcherProvider) dispatchersProvider.get()
        );
    }

    private ComponentInterface apiProvider;

    private ComponentInterface tokenStorageProvider;

    /**
     * Never called here; get() hands this provider itself to ConsentSdkProvider.lazy.
     */
    private ComponentInterface notificationTokenHandlerProvider;

    /**
     * Like the notification token handler provider, passed to ConsentSdkProvider.lazy rather than
     * called.
     */
    private ComponentInterface sessionCleanerProvider;

    private ComponentInterface watchdogProvider;

    private ComponentInterface customerProfileProvider;

    private ComponentInterface timeFactoryProvider;

    private ComponentInterface tokenManagerProvider;

    /**
     * Its value is cast to TokenProvider and passed as the ninth constructor argument.
     */
    private ComponentInterface signOnTokenManagerProvider;

    private ComponentInterface authMethodStorageProvider;

    /**
     * This provider must supply a SignOnSessionTermination, matching the cast.
     */
    private ComponentInterface signOnSessionTerminationProvider;

    /**
     * The third provider passed to ConsentSdkProvider.lazy; it goes in as the twelfth argument,
     * just before the dispatchers.
     */
    private ComponentInterface signOnEventPublisherProvider;

    private ComponentInterface dispatchersProvider;

    /**
     * Parameters come in the same order as the constructor arguments built in get(), and each is
     * stored unchanged without being called.
     */
    public AuthenticationDataSourceImpl_Factory(
            ComponentInterface apiProvider,
            ComponentInterface tokenStorageProvider,
            ComponentInterface notificationTokenHandlerProvider,
            ComponentInterface sessionCleanerProvider,
            ComponentInterface watchdogProvider,
            ComponentInterface customerProfileProvider,
            ComponentInterface timeFactoryProvider,
            ComponentInterface tokenManagerProvider,
            ComponentInterface signOnTokenManagerProvider,
            ComponentInterface authMethodStorageProvider,
            ComponentInterface signOnSessionTerminationProvider,
            ComponentInterface signOnEventPublisherProvider,
            ComponentInterface dispatchersProvider) {
        this.apiProvider = apiProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.notificationTokenHandlerProvider = notificationTokenHandlerProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
        this.watchdogProvider = watchdogProvider;
        this.customerProfileProvider = customerProfileProvider;
        this.timeFactoryProvider = timeFactoryProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.signOnTokenManagerProvider = signOnTokenManagerProvider;
        this.authMethodStorageProvider = authMethodStorageProvider;
        this.signOnSessionTerminationProvider = signOnSessionTerminationProvider;
        this.signOnEventPublisherProvider = signOnEventPublisherProvider;
        this.dispatchersProvider = dispatchersProvider;
    }
}
