/*
 * Lets a host learn whether an automatic login worked; a failure is ignored unless overridden.
 */
package de.fenrorel.lounge.registration.ui.smartlock

import de.fenrorel.lounge.entity.data.AuthenticationCredentials

interface AutoLoginListener {
  fun onAutoLoginFailed() = Unit
  fun onAutoLoginSucceeded(credentials: AuthenticationCredentials)

}
