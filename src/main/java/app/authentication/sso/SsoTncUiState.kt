/*
 * Snapshot of screen state; every field but fashionPreference has a default: not loading, no
 * error, no event.
 */
package app.authentication.sso

import de.fenrorel.lounge.customer.data.FashionPreference

data class SsoTncUiState(
    val fashionPreference: FashionPreference,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val navigationEvent: NavigationEvent? = null
)
