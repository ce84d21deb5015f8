/*
 * Builds a fresh sign-in object from the view model's injected components each time invoke is
 * called. Both branches take their provider from a delegate factory on the view model, create an
 * auth data source and an AccountDependencies from the view-model and app components, and pass the
 * view model's authScreen. Variant 0 adds a watchdog and resource text and returns a
 * SocialSignInHandler; every other variant wires a callback into the view model and returns a
 * FacebookAuthenticator that it also registers with the view model. Nothing is cached, so each
 * call yields new instances.
 */
package app.authentication.sso;

import app.account3.AccountDependencies;
import app.account3.FacebookAuthenticator;
import app.account3.SocialSignInHandler;
import app.compose.util2.DelegatingFunctionReference;
import de.fenrorel.lounge.authentication.data.AccountDataSourceImpl;
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker;
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import app.di3.AppComponent2;
import signin.FacebookSignInDelegateFactory;
import app.di3.SwitchingViewModelProvider;
import app.di3.ViewModelComponent2;
import dispatchers.DispatcherProvider;
import functions.Function0;
import app.auth2.LoginHandler;
import app.helpers.TaggedWrapper;
import app.resources2.ResourceText;
import app.session.AuthSessionStore;
import app.session.SessionRepository;
import app.internal.SharedTaskHolder;
import app.auth.tracking.LoginTracker;

/** Creates the sign-on handler (0) or the Facebook authenticator (other) for the view model. */
public final class SignOnAuthDependencies implements Function0 {
    public final int variant;
    public final SignOnAuthViewModel i$receiver;

    public SignOnAuthDependencies(SignOnAuthViewModel signOnAuthViewModel, int variant) {
        this.variant = variant;
        this.i$receiver = signOnAuthViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested; any other value, such as 1 or -1, takes the default branch.
        switch (this.variant) {
            case 0:
                {
                    SignOnAuthViewModel viewModel = this.i$receiver;
                    // Variant 0 reads its provider from the Google sign-in delegate factory, while
                    // the default branch uses the Facebook one.
                    SwitchingViewModelProvider switchingViewModelProvider = viewModel.getGoogleSignInDelegateFactory().getProvider();
                    ViewModelComponent2 viewModelComponent2 = switchingViewModelProvider.viewModelComponent;
                    SharedTaskHolder sharedTaskHolderCreateAuthDataSource = viewModelComponent2.createAuthDataSource();
                    AppComponent2 singletonComponent = switchingViewModelProvider.singletonComponent;
                    // The value from createTncStorage is what this branch passes as the
                    // SocialSignInHandler's SessionRepository argument.
                    SessionRepository sessionRepositoryCreateAppTagsSource = singletonComponent.createTncStorage();
                    // A new DispatcherProvider is created on every invoke and is not shared with
                    // other handlers.
                    DispatcherProvider dispatcherProvider = new DispatcherProvider();
                    AppComponent2 appComponent2 = viewModelComponent2.appComponent;
                    AccountDataSourceImpl accountDataSource = appComponent2.createAccountDataSource();
                    LoginHandler loginHandler = viewModelComponent2.loginFlowUseCase();
                    TaggedWrapper returnPolicy = appComponent2.createReturnPolicy();
                    LoginTracker loginTracker = viewModelComponent2.createReminderUseCase();
                    // Built the same way, from the same five sources, as in the default branch; a
                    // change to one should be mirrored in the other.
                    AccountDependencies accountDependencies = new AccountDependencies(dispatcherProvider, accountDataSource, loginHandler, returnPolicy, loginTracker);
                    // The watchdog and resource text come from the singleton component's providers
                    // and are needed only by SocialSignInHandler.
                    Watchdog watchdog = singletonComponent.watchdog.get();
                    ResourceText resourceText = (ResourceText) singletonComponent.resourceTextProvider.get();
                    AuthenticationTracker.AuthScreen authScreen = viewModel.authScreen;
                    return new SocialSignInHandler(sharedTaskHolderCreateAuthDataSource, sessionRepositoryCreateAppTagsSource, accountDependencies, watchdog, resourceText, authScreen);
                }
            default:
                {
                    SignOnAuthViewModel viewModel = this.i$receiver;
                    FacebookSignInDelegateFactory facebookSignOnFactory = viewModel.getFacebookSignInDelegateFactory();
                    // Bound reference to the view model's onFacebookTokenResult(String), so token
                    // results from the authenticator go back into this same view model instance.
                    DelegatingFunctionReference onTokenResult = new DelegatingFunctionReference(1, viewModel, SignOnAuthViewModel.class, "onFacebookTokenResult",
                            "onFacebookTokenResult(Ljava/lang/String;)V", 0, 22);
                    SwitchingViewModelProvider switchingViewModelProvider = facebookSignOnFactory.getProvider();
                    ViewModelComponent2 viewModelComponent2 = switchingViewModelProvider.viewModelComponent;
                    SharedTaskHolder sharedTaskHolderCreateAuthDataSource = viewModelComponent2.createAuthDataSource();
                    // The Facebook branch uses the singleton component's auth session store where
                    // variant 0 passes the TnC storage.
                    AuthSessionStore authSessionStore = switchingViewModelProvider.singletonComponent.createAuthSessionStore();
                    DispatcherProvider dispatcherProvider = new DispatcherProvider();
                    AppComponent2 appComponent2 = viewModelComponent2.appComponent;
                    AccountDataSourceImpl accountDataSource = appComponent2.createAccountDataSource();
                    LoginHandler loginHandler = viewModelComponent2.loginFlowUseCase();
                    TaggedWrapper returnPolicy = appComponent2.createReturnPolicy();
                    LoginTracker loginTracker = viewModelComponent2.createReminderUseCase();
                    AccountDependencies accountDependencies = new AccountDependencies(dispatcherProvider, accountDataSource, loginHandler, returnPolicy, loginTracker);
                    AuthenticationTracker.AuthScreen authScreen = viewModel.authScreen;
                    FacebookAuthenticator facebookAuthenticator = new FacebookAuthenticator(sharedTaskHolderCreateAuthDataSource, authSessionStore, accountDependencies, authScreen, onTokenResult);
                    // The authenticator is handed to the view model's addCloseable as an
                    // AutoCloseable before being returned; variant 0 registers nothing this way.
                    viewModel.addCloseable((AutoCloseable) facebookAuthenticator);
                    return facebookAuthenticator;
                }
        }
    }
}
