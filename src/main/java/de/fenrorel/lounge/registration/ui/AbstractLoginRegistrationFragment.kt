/*
 * Hosts the shared Facebook and Google login buttons for login and registration screens and passes
 * their results to an AbstractLoginRegistrationPresenter. onStart starts the presenter, and the
 * presenter calls back into this fragment to register the Facebook callback and supply its
 * permissions. Google sign-in runs as an activity for result with request code 1001. Facebook
 * results come back through the callback manager. After success, the fragment opens a redirect
 * link or the default destination and finishes the host activity. The exception is the hard-login
 * upgrade flow, where the activity stays open.
 */
package de.fenrorel.lounge.registration.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.entity.data.EmailLoginCredentials
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockManager
import de.fenrorel.lounge.registration.ui.tnc.TncFragmentBuilder
import de.fenrorel.lounge.ui.common.MessageDialogBuilder
import de.fenrorel.lounge.ui.util.KeyboardUtil
import javax.inject.Inject
import timber.log.Timber

abstract class AbstractLoginRegistrationFragment : AbstractAuthFragment(), LoginRegistrationView {

    /**
     * Gets every activity result that is not a successful Google result and sends it to the
     * callback that initialiseFaceBookLogin registered.
     */
    private val fbCallbackManager = CallbackManager.Factory.create()
    abstract fun getRedirectLink() : Uri?

    @Inject lateinit var smartLockManager: SmartLockManager
    @Inject lateinit var credentialsToAuthNetworkConverter: AuthCredentialsToAuthNetworkConverter
    @Inject lateinit var keyboardUtil: KeyboardUtil
    @Inject lateinit var deepLinkNavigator: DeepLinkNavigator
    /**
     * Set in initialiseFaceBookLogin, which the presenter calls from onStart. The Facebook button
     * therefore only works once onStart has run.
     */
    private lateinit var permissions: List<String>

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The 1001 must match the request code in showGoogleSignInView. A cancelled or failed
        // Google result does not take this branch and goes to the Facebook callback manager.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // Google Login
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent!!)
            presenter.handleGoogleSignInResult(result!!)
        } else {
            // Facebook Login
            fbCallbackManager.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<Button>(R.id.fb_login_button).setOnClickListener {
            onFacebookLoginBtnClick()
        }

        this.view!!.findViewById<Button>(R.id.google_login_button).setOnClickListener {
            onGoogleLoginBtnClick()
        }
    }


    private fun onFacebookLoginBtnClick() {
        hideKeyboard()
        Timber.i("Start Facebook login")
        LoginManager.getInstance().logInWithReadPermissions(this@AbstractLoginRegistrationFragment,
                permissions)
    }

    abstract val presenter: AbstractLoginRegistrationPresenter<*>

    private fun onGoogleLoginBtnClick() {
        hideKeyboard()
        Timber.i("Start Google login")
        presenter.doGoogleLogin()
    }

    override fun showAuthenticationError(error: String) {
        notifier.showError(view, error)
    }

    override fun showTAndCView(credentials: AuthenticationCredentials) {
        Timber.i("Show TnC")
        // For example, FacebookLoginCredentials become "facebook". That string is passed to the
        // TnC fragment builder.
        val authNetworkType = credentialsToAuthNetworkConverter.convert(credentials)
        val tnCFragmentBuilder = TncFragmentBuilder(authNetworkType)
        if (credentials is EmailLoginCredentials) {
            // Email credentials provided for TnC, so pass them to the TnC fragment
            tnCFragmentBuilder.email(credentials.email)
                    .password(credentials.password)
        }
        addFragment(tnCFragmentBuilder.build())
    }

    protected fun hideKeyboard() {
        keyboardUtil.hideSoftKeyboard(view)
    }

    override fun initialiseFaceBookLogin(permissions: List<String>,
                                        facebookCallback: FacebookCallback<LoginResult>) {
        this.permissions = permissions
        LoginManager.getInstance().registerCallback(fbCallbackManager, facebookCallback)
    }

    override fun showGoogleSignInView(googleApiClient: GoogleApiClient) {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 1001)
    }

    override fun initialiseSmartLockSave(credential: Credential) {
        smartLockManager.saveCredentials(credential, requireActivity())
    }

    /**
     * Both fingerprint hooks do nothing here, so subclasses that support fingerprints must
     * override them.
     */
    override fun showFingerprintIcon(show: Boolean) {}

    override fun closeFingerprintDialog() {}

    override fun navigateAfterAuthSuccess() {
        // In the upgrade flow, only the parent navigation runs and the activity stays open.
        // Otherwise the redirect link, if any, takes precedence over the default navigation.
        if (isHardLoginUpgradeFlow()) {
            super.navigateAfterAuthSuccess()
        } else {
            val link = getRedirectLink()
            if (link != null) {
                openDeepLink(link)
            } else {
                super.navigateAfterAuthSuccess()
            }

            // Finishes the host activity after either a deep link or the default navigation, so
            // the login screen does not remain behind it.
            requireActivity().finish()
        }
    }

    open fun openDeepLink(link: Uri) {
        // Turns the progress indicator off before handing over to the deep link, because the
        // activity is finished right afterwards.
        enableProgress(false)
        deepLinkNavigator.openLink(activity!!, link, false, true)
    }

    override fun showFacebookEmailMissingError() {
        MessageDialogBuilder(getString(R.string.on_boarding_facebook_login_without_email),
                R.string.on_boarding_facebook_login_failed_dialog_title)
                .neutralButtonTitle(R.string.action_ok)
                .build()
                .show(requireFragmentManager(), javaClass.simpleName)
    }
}
