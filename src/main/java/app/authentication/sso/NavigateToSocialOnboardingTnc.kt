package app.authentication.sso

import app.form.FormError

/**
 * Navigation signal passed as a FormError, carrying the network name.
 */
data class NavigateToSocialOnboardingTnc(
    val authNetwork: String
) : FormError()
