/*
 * Supplies a default AuthenticationConfig, with forced SSO on and time-based lead tracking off.
 */
package de.fenrorel.lounge.authentication.config

internal object AuthenticationConfigFactory : Function0<AuthenticationConfig> {
  override fun invoke() = AuthenticationConfig()
}
