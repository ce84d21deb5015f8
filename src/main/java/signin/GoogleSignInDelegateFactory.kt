package signin

import app.account3.SocialSignInHandler
import app.authentication.sso.SignOnAuthDependencies
import app.di3.SwitchingViewModelProvider
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel

/**
 * Builds the Google sign-in handler of a sign-on screen's view model from the view-model graph
 * (SignOnAuthDependencies kind 0); each call builds a new one.
 */
class GoogleSignInDelegateFactory(val provider: SwitchingViewModelProvider) {

    internal fun create(viewModel: SignOnAuthViewModel): SocialSignInHandler =
        SignOnAuthDependencies(viewModel, 0).invoke() as SocialSignInHandler
}
