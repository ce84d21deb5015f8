/*
 * Receives a Smart Lock credential once SmartLockManager has read it, either directly or after a
 * resolution.
 */
package de.fenrorel.lounge.registration.ui.smartlock

import com.google.android.gms.auth.api.credentials.Credential

interface SmartLockRetrieveRequestListener {
  fun onCredentialsRetrieved(credential: Credential)
}
