package de.fenrorel.lounge.authentication.ui

import de.fenrorel.lounge.authentication.data.TokenStorage

/**
 * The state of a hard-login check: the tokens that tell a soft user, and whether the sign-on
 * screen has already been added for this check.
 */
class HardLoginEnforcer(val tokenStorage: TokenStorage, var ssoFragmentShown: Boolean)
