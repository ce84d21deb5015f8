/*
 * Drives the login screen, combining email/password login with optional fingerprint login that
 * replays stored credentials. Fingerprint auth starts from checkForFingerprintAuth only on API 23
 * and later, and only when the user enabled it, valid credentials are stored, the device supports
 * it and a remote toggle allows it. The handler reports scan results back through the
 * FingerprintAuthCallback methods. A successful scan logs in with the saved email and password,
 * using the same success and error handlers as manual login. A temporary lockout starts a
 * countdown that reruns the check when it ends, and detaching the view cancels any scan and the
 * countdown.
 */
package de.fenrorel.lounge.registration.ui.login

import android.annotation.TargetApi
import android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_CANCELED
import android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
import android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.CancellationSignal
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.core.auth.LoginCredentialsStorage
import de.fenrorel.lounge.registration.FingerprintCredentialStorage
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.ui.AbstractLoginRegistrationPresenter
import de.fenrorel.lounge.registration.ui.LoginView
import de.fenrorel.lounge.registration.ui.login.fingerprint.FingerprintAuthCallback
import de.fenrorel.lounge.registration.ui.login.fingerprint.FingerprintHandler
import de.fenrorel.lounge.registration.ui.util.FormUtil
import de.fenrorel.lounge.ui.Finishable
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import zloungex.safeDispose
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoginPresenter : AbstractLoginRegistrationPresenter<LoginView>(), FingerprintAuthCallback {

    /**
     * Created in init only on API 23 and later, so it is null on older versions; later code
     * reaches it only behind the same version check.
     */
    private var fingerprintHandler: FingerprintHandler? = null
    private var fingerprintTimerDisposable: Disposable? = null
    /**
     * Set only by a temporary lockout and cleared when the countdown completes; a permanent
     * lockout leaves it false.
     */
    private var fingerPrintLocked = false
    /**
     * Returned by the handler when a scan starts, and kept so a running scan can be cancelled on
     * lockout or detach.
     */
    private var cancellationSignal: CancellationSignal? = null

    @Inject
    lateinit var savedCredentials: LoginCredentialsStorage

    @Inject
    lateinit var fingerprintCredentials: FingerprintCredentialStorage

    init {
        if (SDK_INT >= M) {
            fingerprintHandler = FingerprintHandler(this)
        }
    }

    val isFingerprintLocked get() = fingerPrintLocked

    fun checkForFingerprintAuth() {
        if (SDK_INT >= M) {
            fingerprintCredentials.migrate()

            val fingerprintSupportEnabledByUser = appPreferences.isFingerprintEnable
            // Stored credentials are checked only when the user enabled fingerprint in
            // preferences; otherwise this is false without reading storage.
            val hasValidCredentialsInStorage =
                if (fingerprintSupportEnabledByUser) savedCredentials.hasValidCredentials() else false
            val isFingerprintSupportEnabled =
                fingerprintHelper.isFingerprintSupported() && featureToggleService.getToggleValue(RemoteToggle.FingerprintAuthEnabled)

            if (hasValidCredentialsInStorage && isFingerprintSupportEnabled) {
                view.showFingerprintIcon(true)
                watchdog.sendEvent("fingerprintSensorSupported")
                startFingerprintAuth()
            }
        }
    }

    fun cancelFingerprintAuth() {
        // Does nothing when no scan was started, and skips cancel on an already cancelled signal,
        // so lockout handling and detach can both call it.
        cancellationSignal?.apply {
            if (!isCanceled) {
                cancel()
            }
        }
    }

    private fun startFingerprintAuth() {
        Timber.i("start fingerPrint Login")
        val cryptoObject = fingerprintHelper.getCryptoObject()
        val fingerprintManager = fingerprintHelper.fingerPrintManager
        // Without a crypto object or manager no scan starts, and cancellationSignal keeps its
        // previous value.
        if (cryptoObject != null && fingerprintManager != null) {
            // The non-null assertion relies on this path running only after the API 23 check in
            // checkForFingerprintAuth, where init created the handler.
            cancellationSignal = fingerprintHandler!!.startAuth(fingerprintManager, cryptoObject)
        }
    }

    @TargetApi(M)
    private fun doNormalLoginWithFingerprint() {
        Timber.i("fingerPrint Login")
        view.enableProgress(true)
        val email = savedCredentials.email
        val password = savedCredentials.password
        // The login request is made only when both email and password are stored.
        if (email != null && password != null) {
            subscribe(
                accountDataSource.loginWithEmail(email, password),
                this::onAuthSuccess,
                this::onAuthError
            )
        }
    }

    fun doNormalLogin(email: String, password: String) {
        // Validation stops at the first invalid field, and each passing field clears its error
        // first, so a corrected email loses its error even if the password then fails.
        if (!FormUtil.isValidEmail(email)) {
            view.showEmailError(resourceProvider.getString(R.string.on_boarding_error_email))
            return
        }
        view.showEmailError(null)

        if (!FormUtil.isValidPassword(password)) {
            view.showPasswordError(resourceProvider.getString(R.string.on_boarding_error_pwd))
            return
        }
        view.showPasswordError(null)

        view.enableProgress(true)
        subscribe(
            accountDataSource.loginWithEmail(email, password),
            this::onAuthSuccess,
            this::onAuthError
        )
    }

    override fun onAuthenticationSucceeded() {
        view.closeFingerprintDialog()
        doNormalLoginWithFingerprint()
        watchdog.sendEvent("fingerprintLoginSuccess")
    }

    override fun onAuthenticationHelp(helpString: String) {
        view.closeFingerprintDialog()
        view.showError(helpString)
        watchdog.sendEvent("fingerprintLoginHelp", mapOf("failureMsg" to helpString.toString()))
    }

    override fun onAuthenticationFailed() {
        view.closeFingerprintDialog()
        view.showError(resourceProvider.getString(R.string.error_fingerprint))
    }

    @TargetApi(M)
    override fun onAuthenticationError(errString: String, errMsgId: Int) {
        view.closeFingerprintDialog()
        // Cancellations, including those caused by cancelFingerprintAuth on lockout or detach,
        // only close the dialog: no message and no event.
        if (errMsgId == FINGERPRINT_ERROR_CANCELED) return
        view.showError(errString)
        watchdog.sendEvent(
            "fingerprintLoginFailure",
            mapOf("failureCode" to errMsgId.toString(), "failureType" to errString.toString())
        )
        // Any other error code is shown and logged above with no further action.
        when (errMsgId) {
            FINGERPRINT_ERROR_LOCKOUT -> {
                cancelFingerprintAuth()
                fingerPrintLocked = true
                startFingerprintTimer()
            }
            FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                cancelFingerprintAuth()
                view.showError(resourceProvider.getString(R.string.fingerprint_locked))
            }
        }
    }

    // Counts down the remaining lock seconds, then retries fingerprint auth
    private fun startFingerprintTimer() {
        // Any earlier countdown is disposed first, so only one timer updates the view.
        fingerprintTimerDisposable?.safeDispose()
        // With a limit of 40, interval emits 0 through 39, the first at once and then one per
        // second, and these map to 39 down to 0; completion follows the last value about 39
        // seconds in, clearing the lock and rerunning the full fingerprint check.
        fingerprintTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(MAX_FINGERPRINT_LOCK_TIMER_SECONDS.toLong())
            .map { MAX_FINGERPRINT_LOCK_TIMER_SECONDS - it.toInt() - 1 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { view.showRemainingFingerprintLockedTimerSeconds(it) },
                { ErrorLogger.logError(it) },
                {
                    fingerPrintLocked = false
                    checkForFingerprintAuth()
                }
            )
    }

    override fun attachView(view: LoginView) {
        super.attachView(view)
        // The handler's callback is set on attach and cleared on detach, after the scan is
        // cancelled and the countdown disposed.
        fingerprintHandler?.setFingerprintAuthCallback(this)
    }

    override fun detachView() {
        cancelFingerprintAuth()
        fingerprintTimerDisposable?.safeDispose()
        fingerprintHandler?.setFingerprintAuthCallback(null)
        super.detachView()
    }

    fun requestCurrentUserDetails() {
        subscribe(customerProfileProvider.customer, { customer ->
            customer.firstName?.let { view.setFirstNameForSoftLogin(it) }
            customer.email?.let { view.setEmailForSoftLogin(it) }
        })
    }

    fun changeAccount() {
        subscribe(authDataSource.logout(), {
            // Passes null when the view is not Finishable.
            appNavigator.showOnBoardingPage(view as? Finishable, null)
        })
    }

    fun confirmSameEmailBeforeNavigation(initialEmail: String) {
        subscribe(customerProfileProvider.customer, { currentCustomerData ->
            when {
                // A different current email sends the user to the home page; a matching one lets
                // the view continue the soft login.
                initialEmail != currentCustomerData.email -> appNavigator.showHomePage()
                else -> view.onSoftLoginSameEmailConfirmed()
            }
        }, {
            // If the customer cannot be loaded, the error is reported and the flow continues as if
            // the email matched.
            watchdog.sendErrorWithTitle("Couldn't confirm user's email in soft login flow", it)
            view.onSoftLoginSameEmailConfirmed()
        })
    }

    companion object {
        private const val MAX_FINGERPRINT_LOCK_TIMER_SECONDS = 40
    }
}
