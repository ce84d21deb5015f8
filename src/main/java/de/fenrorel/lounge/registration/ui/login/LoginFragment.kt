/*
 * Login screen that passes user input to LoginPresenter and shows its callbacks: credentials go to
 * doNormalLogin, and error, timer and soft-login methods update the layout. The presenter is
 * attached in onViewCreated and detached in onDestroyView. Fingerprint checks start on resume and
 * are cancelled on pause. In the hard login upgrade flow, the email the presenter supplies is kept
 * and sent back for confirmation before the base navigation runs.
 */
package de.fenrorel.lounge.registration.ui.login

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import de.fenrorel.lounge.core.auth.LoginCredentialsStorage
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.RegistrationHostView
import de.fenrorel.lounge.registration.di.DaggerRegistrationComponent
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker
import de.fenrorel.lounge.registration.ui.AbstractLoginRegistrationFragment
import de.fenrorel.lounge.registration.ui.LoginView
import de.fenrorel.lounge.registration.ui.forgotpassword.ForgotPasswordFragment
import de.fenrorel.lounge.registration.ui.login.fingerprint.FingerprintLoginDialogFragment
import de.fenrorel.lounge.util.ErrorLogger

import java.text.MessageFormat
import javax.inject.Inject

import kotlinx.android.synthetic.main.login_fragment_layout.*

import timber.log.Timber

import zloungex.messageFormat
import zloungex.setVisibility

@FragmentWithArgs
class LoginFragment : AbstractLoginRegistrationFragment(), LoginView {

    companion object {
        /**
         * The optional argument is set only for a non-null link, so a null link leaves
         * redirectLink null.
         */
        fun newInstance(redirectLink: Uri?): LoginFragment = LoginFragmentBuilder().apply {
            redirectLink?.let { redirectLink(it) }
        }.build()
    }

    @Inject
    override lateinit var presenter: LoginPresenter

    @Inject
    lateinit var loginCredentialsStorage: LoginCredentialsStorage

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var tracker: AuthenticationTracker

    /**
     * Filled by LoginFragmentBuilder.injectArguments in onCreate, and still null afterwards if
     * newInstance got no link.
     */
    @Arg(required = false)
    @JvmField
    var redirectLink: Uri? = null

    override fun getRedirectLink(): Uri? = redirectLink

    /**
     * Set only by setEmailForSoftLogin. When it is non-null, navigateAfterAuthSuccess leaves
     * navigation to the presenter's same-email check.
     */
    private var initialEmail: String? = null

    override fun layoutId(): Int? = R.layout.login_fragment_layout

    /**
     * Reuses the host activity's registration component when the activity provides one; otherwise
     * it builds a new one from the core component.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
        ((activity as? RegistrationComponentProvider)?.loginRegistrationComponent
            ?: DaggerRegistrationComponent.builder().coreComponent(componentProvider.coreComponent).build())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginFragmentBuilder.injectArguments(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        login_forgot_password_text.paintFlags = login_forgot_password_text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Attached before the branch below, which may call requestCurrentUserDetails.
        presenter.attachView(this)

        if (isHardLoginUpgradeFlow) {
            login_change_account_container.setVisibility(true)
            login_new_account_container.setVisibility(false)
            login_change_account.setOnClickListener { presenter.changeAccount() }
            presenter.requestCurrentUserDetails()
        } else {
            login_change_account_container.setVisibility(false)
            login_new_account.setOnClickListener {
                (requireActivity() as RegistrationHostView).showRegistrationPage(redirectLink)
            }
        }
        // The tag lets closeFingerprintDialog find the dialog later. While the presenter reports a
        // lock, taps do nothing.
        login_fingerprint_image.setOnClickListener {
            if (!presenter.isFingerprintLocked) {
                FingerprintLoginDialogFragment().show(parentFragmentManager, "fingerprint_auth")
            }
        }
        login_forgot_password_text.setOnClickListener { addFragment(ForgotPasswordFragment.newInstance()) }
        login_button.setOnClickListener { onLoginButtonClick() }
        // Only Done starts a login and counts as handled; other actions return false so default
        // handling continues.
        login_password_edit.setOnEditorActionListener { _, actionId, _ -> onPasswordEditorAction(actionId) }
    }

    private fun onPasswordEditorAction(actionId: Int): Boolean {
        return when(actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                onLoginButtonClick(); true
            }
            else -> false
        }
    }

    private fun onLoginButtonClick() {
        hideKeyboard()
        Timber.i("Start normal login")
        presenter.doNormalLogin(getEmail(), getPassword())
    }

    /**
     * Locks the field to the known account and remembers the email for navigateAfterAuthSuccess.
     */
    override fun setEmailForSoftLogin(email: String) {
        initialEmail = email
        login_email_edit.setText(email)
        login_email_edit.isEnabled = false
    }

    /**
     * Calls the base navigation directly, because this class's override would start the same-email
     * check again.
     */
    override fun onSoftLoginSameEmailConfirmed() {
        super.navigateAfterAuthSuccess()
    }

    override fun setFirstNameForSoftLogin(firstName: String?) {
        login_change_account_question.setVisibility(true)
        login_change_account_question.text =
            messageFormat(getString(R.string.login_change_account_question), firstName)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView(AuthenticationTracker.AuthScreen.LOGIN)
        // Paired with cancelFingerprintAuth in onPause, so each resume starts a fresh check unless
        // the presenter reports a lock.
        if (!presenter.isFingerprintLocked) {
            presenter.checkForFingerprintAuth()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.cancelFingerprintAuth()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showFingerprintIcon(show: Boolean) {
        login_fingerprint_image.setVisibility(show)
    }

    override fun navigateAfterAuthSuccess() {
        // With a remembered email, navigation is left to the presenter. Without one, the base
        // navigation runs at once, and in the hard login upgrade flow the missing email is logged
        // first.
        initialEmail?.let {
            presenter.confirmSameEmailBeforeNavigation(it)
        } ?: run {
            if (isHardLoginUpgradeFlow) {
                ErrorLogger.logError(Error("Didn't have initial email to confirm email after hard login"))
            }
            super.navigateAfterAuthSuccess()
        }
    }

    override fun closeFingerprintDialog() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Dismissing after state is saved would make the fragment manager throw, so the dialog is
        // left open.
        if (fragmentManager.isStateSaved) {
            return
        }

        (fragmentManager.findFragmentByTag("fingerprint_auth") as? FingerprintLoginDialogFragment)?.dismiss()
    }

    override fun showRemainingFingerprintLockedTimerSeconds(remainingTimerSeconds: Int) {
        // Positive seconds give a countdown. The number is passed as a string, so 1200 shows as
        // "1200" rather than being grouped by MessageFormat. Zero or less shows the retry-now
        // text.
        val countDownText = if (remainingTimerSeconds > 0) {
            MessageFormat.format(resources.getString(R.string.fingerprint_retry_timer), "$remainingTimerSeconds")
        } else {
            resources.getString(R.string.fingerprint_retry_now)
        }
        login_fingerprint_timer.text = countDownText
    }

    /**
     * Read as typed, without trimming.
     */
    fun getEmail() = login_email_edit.text.toString()

    fun getPassword() = login_password_edit.text.toString()

    override fun showEmailError(error: String?) {
        // A null error turns the error display off; any string, even an empty one, turns it on.
        login_email_layout.isErrorEnabled = error != null
        login_email_layout.error = error
    }

    override fun showPasswordError(error: String?) {
        login_password_layout.isErrorEnabled = error != null
        login_password_layout.error = error
    }
}
