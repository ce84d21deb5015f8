package app.authentication.sso

/**
 * Navigation signal, carrying the network name.
 */
data class NavigateToSocialOnboardingTnc(
    val authNetwork: String
) : NavigationEvent()
