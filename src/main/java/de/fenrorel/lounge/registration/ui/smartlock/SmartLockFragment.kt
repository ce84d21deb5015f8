/*
 * On a fresh start with the SmartLockEnabled remote toggle on, asks SmartLockManager for stored
 * Smart Lock credentials and logs in with them. The manager reports a credential through
 * onCredentialsRetrieved, either at once or after a resolution screen whose result comes back via
 * onActivityResult. The login runs as an Rx Single whose outcome goes to an AutoLoginListener
 * found on the host activity or parent fragment. The pending login is held in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package de.fenrorel.lounge.registration.ui.smartlock

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.credentials.Credential

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.registration.AccountDataSource
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.RxUtilProvider
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SmartLockFragment : Fragment(), SmartLockRetrieveRequestListener {

  @Inject lateinit var accountDataSource: AccountDataSource
  @Inject lateinit var rxUtil: RxUtilProvider
  @Inject lateinit var featureToggleService: FeatureToggleService
  @Inject lateinit var watchdog: Watchdog

  lateinit var manager: SmartLockManager

  private var credentialsRequested: Boolean = false

  private val disposables = CompositeDisposable()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Any restored state counts as already requested, so a recreated fragment does not start a
    // second request.
    credentialsRequested = savedInstanceState != null
    (context as RegistrationComponentProvider).loginRegistrationComponent.inject(this)

    val activity = requireActivity()
    // A new manager is built each time, and its listener is set right away.
    manager = SmartLockManager(activity, watchdog)
    manager.addRequestListener(this)

    if (!credentialsRequested && featureToggleService.getToggleValue(RemoteToggle.SmartLockEnabled)) {
      credentialsRequested = true
      manager.apply {
        requestStoredCredentials(this@SmartLockFragment)
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean(CREDENTIALS_REQUESTED, credentialsRequested)
    super.onSaveInstanceState(outState)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results carrying data are forwarded; the manager acts solely on the read-resolution
    // request code 2.
    if (data != null) {
      manager.handleResult(requestCode, resultCode, data)
    }
  }

  override fun onCredentialsRetrieved(credentials: Credential) {
    val listener = findListener()
    if (listener == null) {
      ErrorLogger.logError(Error("Can't find a SmartLockRetrieveRequestListener in $activity"))
      return
    }

    // Deferring builds the login call at subscription, so a null password throws inside defer and
    // ends in the failure branch rather than escaping this method.
    disposables.add(Single.defer { accountDataSource.loginWithEmail(credentials.id, credentials.password!!) }
        .compose(rxUtil.getNetworkToUiSingleTransformer())
        .subscribe({ listener.onAutoLoginSucceeded(it) }, {
          listener.onAutoLoginFailed()
          ErrorLogger.logError(it)
        }))
  }

  /**
   * The host activity is checked first, then the parent fragment; the result is null if neither
   * implements AutoLoginListener.
   */
  private fun findListener() = activity as? AutoLoginListener ?: parentFragment as? AutoLoginListener

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Clearing drops a login still in flight, so no listener is called after the fragment is
    // destroyed.
    disposables.clear()
    super.onDestroy()
  }

  companion object {
    private const val CREDENTIALS_REQUESTED = "credentialsRequested"
  }
}
