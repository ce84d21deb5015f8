package app.uistate

import app.authentication.sso.CloseScreenAction
import app.authentication.sso.FinishScreenAction
import app.authentication.sso.NavigateToFacebookSignInAction
import app.authentication.sso.NavigateToGoogleSignIn
import app.authentication.sso.NavigateToAboutUsAction
import app.authentication.sso.NavigateToOnboardingTncAction
import app.authentication.sso.NavigateToSuccess
import app.authentication.sso.OpenRegistrationScreenAction
import app.authentication.sso.SignOnAuthFragmentFactory
import app.authentication.sso.SignOnRegisterUiType
import app.authentication.sso.SignOnAuthState
import app.authentication.sso.ShowConfirmPassword
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordFragment
import androidx.core.os.bundleOf
import app.session.AuthSessionStore
import com.facebook.login.LoginManager
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment
import de.fenrorel.lounge.authentication.ui.about.AboutFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sign-on screen's navigation: a finished sign-on goes on to the shop (after the notification permission
 * prompt), or first to the terms screen, a social sign-in to the password confirmation, a social button to its network's sign-in, the login screen's toggle opens the registration screen over it (with the same link to go on to), a closed
 * screen leaves the back stack, a finished one its activity.
 */
class UiStateCollector(private val fragment: SignOnAuthFragment) : FlowCollector<SignOnAuthState> {
    override suspend fun emit(value: SignOnAuthState) {
        when (val event = value.navigationEvent) {
            is NavigateToSuccess -> fragment.runAfterNotificationPermission(event.result.successMessage)
            is OpenRegistrationScreenAction -> {
                fragment.onDataReceived(SignOnAuthFragmentFactory.newInstance(
                    fragment.redirectLinkDelegate.getValue(fragment, SignOnAuthFragment.delegatedProperties[0]), SignOnRegisterUiType.REGISTER, false)) {}
                // The login screen's state drops the handled toggle, so that its next update doesn't open the screen again.
                fragment.viewModel.updateUi(true)
            }
            // A customer who hasn't accepted the terms yet accepts them (and picks a preference) before going on.
            is NavigateToOnboardingTncAction -> fragment.onDataReceived(SsoTncOnboardingFragment().apply {
                arguments = bundleOf("FASHION_PREFERENCE_KEY" to event.fashionPreference) }) {}
            // A social sign-in whose e-mail has an account asks that account's password, to link the two.
            is ShowConfirmPassword -> fragment.onDataReceived(ConfirmPasswordFragment().apply {
                arguments = bundleOf("authenticationType" to event.authenticationType, "email" to event.email) }) {}
            // A social button starts its network's sign-in: Google's through the screen's launcher, Facebook's through the login
            // manager with the session's callbacks (which FacebookAuthenticator registered). The state then drops the handled
            // event, so that its next update doesn't start the sign-in again.
            is NavigateToGoogleSignIn -> {
                fragment.activityResultLauncher!!.launch(event.googleSignInClient!!.signInIntent)
                fragment.viewModel.updateUi(true)
            }
            is NavigateToFacebookSignInAction -> {
                LoginManager.getInstance().logIn(fragment.requireActivity(), event.facebookAuthManager.callbacks.value, AuthSessionStore.REQUESTED_PERMISSIONS)
                fragment.viewModel.updateUi(true)
            }
            // The about button opens the about screen over the sign-on screen.
            is NavigateToAboutUsAction -> fragment.onDataReceived(AboutFragment()) {}
            is CloseScreenAction -> fragment.parentFragmentManager.popBackStack()
            is FinishScreenAction -> fragment.requireActivity().finish()
            else -> Unit
        }
    }
}
