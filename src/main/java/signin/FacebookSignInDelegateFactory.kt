package signin

import app.account3.FacebookAuthenticator
import app.authentication.sso.SignOnAuthDependencies
import app.di3.SwitchingViewModelProvider
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel

/**
 * Builds the Facebook authenticator of a sign-on screen's view model from the view-model graph
 * (SignOnAuthDependencies' other kind), which the view model closes when it is cleared.
 */
class FacebookSignInDelegateFactory(val provider: SwitchingViewModelProvider) {

    internal fun create(viewModel: SignOnAuthViewModel): FacebookAuthenticator =
        SignOnAuthDependencies(viewModel, 1).invoke() as FacebookAuthenticator
}
