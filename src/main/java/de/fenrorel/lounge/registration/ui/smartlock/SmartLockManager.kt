/*
 * Wraps the Google Play services Smart Lock credentials client for saving credentials, turning off
 * auto sign-in and reading stored password credentials. A read starts in requestStoredCredentials
 * and ends in the single registered SmartLockRetrieveRequestListener, either on direct success or
 * after a resolution screen started from the fragment with request code 2. That resolution result
 * reaches handleResult only when the fragment forwards it from onActivityResult. Resolvable save
 * failures start a resolution on the given activity with request code 1, which handleResult
 * ignores.
 */
package de.fenrorel.lounge.registration.ui.smartlock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task

import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.util.ErrorLogger

class SmartLockManager(
    private val context: Context,
    private val watchdog: Watchdog
) {

  /**
   * Single slot: each addRequestListener call replaces the previous listener, and credentials
   * found before one is set are dropped.
   */
  private var retrieveRequestListener: SmartLockRetrieveRequestListener? = null

  fun addRequestListener(retrieveRequestListener: SmartLockRetrieveRequestListener) {
    this.retrieveRequestListener = retrieveRequestListener
  }

  /* ------------------------------------------------------------------------------------------- */
  /* SAVING CREDENTIALS  */
  /* ------------------------------------------------------------------------------------------- */

  fun saveCredentials(credential: Credential, activity: Activity) {
    Credentials.getClient(context)
        .save(credential)
        .addOnCompleteListener { onSaveComplete(it, activity) }
  }

  /**
   * A successful save needs no action; failures either show the resolution or are logged.
   */
  private fun onSaveComplete(task: Task<Void>, activity: Activity) {
    if (!task.isSuccessful) {
      val e = task.exception
      if (e is ResolvableApiException) {
        try {
          // request code 1: save resolution
          e.startResolutionForResult(activity, 1)
        } catch (e1: IntentSender.SendIntentException) {
          onSaveError("Error sending intent", e1)
        }
      } else {
        onSaveError("Request has no resolution, Status code: ${getStatusCode(e)}", e)
      }
    }
  }

  private fun onSaveError(string: String, exception: Exception?) {
    // Only an ApiException with status CANCELED is skipped; a null or other exception gives null
    // here, which differs from CANCELED, so it is logged and reported.
    if ((exception as? ApiException)?.statusCode != CommonStatusCodes.CANCELED) {
      // errors on saving credentials caused by the user cancelling are ignored
      ErrorLogger.logError(Throwable(string, exception))
      watchdog.sendEvent("smartLockSaveFailure", mapOf("failureMsg" to string))
    }
  }

  /**
   * Yields -1 when the exception is null or not an ApiException, so the log message always carries
   * a code.
   */
  private fun getStatusCode(e: Exception?) = (e as? ApiException)?.statusCode ?: -1

  /* ------------------------------------------------------------------------------------------- */
  /* SMART LOCK LOGOUT */
  /* ------------------------------------------------------------------------------------------- */

  fun disableAutoSignIn() {
    Credentials.getClient(context).disableAutoSignIn()
  }

  /* ------------------------------------------------------------------------------------------- */
  /* SMART LOCK LOGIN */
  /* ------------------------------------------------------------------------------------------- */

  private val credentialsRequest: CredentialRequest
    get() = CredentialRequest.Builder()
        .setPasswordLoginSupported(true)
        .build()

  /**
   * Requests the credentials saved with Smart Lock for Passwords.
   */
  fun requestStoredCredentials(fragment: SmartLockFragment) {
    // A fresh client is fetched per call; the fragment is passed along only so a failed read can
    // start its resolution.
    Credentials.getClient(context)
        .request(credentialsRequest)
        .addOnCompleteListener { task ->
          if (task.isSuccessful) {
            onRequestSuccess(task)
          } else {
            onRequestFailed(task, fragment)
          }
        }
  }

  private fun onRequestSuccess(task: Task<CredentialRequestResponse>) {
    // bare minimum validity checks for the credentials:
    val credential = task.result!!.credential!!
    // Only credentials without an account type, meaning plain password credentials, are reported;
    // others are dropped without an event.
    if (credential.accountType == null) {
      watchdog.sendEvent("smartLockLoginSuccess")
      retrieveRequestListener?.onCredentialsRetrieved(task.result!!.credential!!)
    }
  }

  /**
   * Tries to resolve a failed credentials request if its exception is resolvable.
   */
  private fun onRequestFailed(task: Task<CredentialRequestResponse>, fragment: SmartLockFragment) {
    val e = task.exception

    // Resolvable failures other than SIGN_IN_REQUIRED show the resolution; SIGN_IN_REQUIRED and
    // non-resolvable failures end the read silently.
    if (e is ResolvableApiException) {
      // Try to resolve the request.
      if (e.statusCode != CommonStatusCodes.SIGN_IN_REQUIRED) {
        // request code 2: read resolution
        resolveResult(e, 2, fragment)
      }
    } else if (e is ApiException) {
      // not resolvable, nothing to do
    }
  }

  private fun resolveResult(e: ResolvableApiException, requestCode: Int, fragment: SmartLockFragment) {
    // The resolution starts only while the fragment is attached, and it goes through the fragment
    // so that the fragment's onActivityResult receives the outcome.
    if (fragment.activity != null && fragment.isAdded) {
      try {
        val resolution = e.resolution
        fragment.startIntentSenderForResult(resolution.intentSender, requestCode, null, 0, 0, 0, null)
      } catch (e1: IntentSender.SendIntentException) {
        ErrorLogger.logError(Throwable("Error sending intent", e1))
        watchdog.sendEvent("smartLockLoginFailure",
            mapOf("failureMsg" to "Error sending intent"))
      }
    }
  }

  /**
   * Only the read resolution is handled; a save resolution result with code 1 is ignored.
   */
  fun handleResult(requestCode: Int, resultCode: Int, data: Intent) {
    // request code 2: read resolution
    if (requestCode == 2) {
      handleCredentialsReadResolution(resultCode, data)
    }
  }

  private fun handleCredentialsReadResolution(resultCode: Int, data: Intent) {
    // Any other result code, such as the user dismissing the picker, ends the read with no
    // callback or event.
    if (resultCode == Activity.RESULT_OK) {
      val credential = data.getParcelableExtra(Credential.EXTRA_KEY) as Credential

      watchdog.sendEvent("smartLockLoginSuccess")
      retrieveRequestListener?.onCredentialsRetrieved(credential)
    }
  }
}
