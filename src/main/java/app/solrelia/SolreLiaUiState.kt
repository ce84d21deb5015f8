/*
 * UI state of the onboarding terms screen; defaults are preference NONE, not loading, no error and
 * no pending navigation.
 */
package app.solrelia

import de.fenrorel.lounge.customer.data.FashionPreference

data class SolreLiaUiState(
    val fashionPreference: FashionPreference = FashionPreference.NONE,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val navigationEvent: NavigationEvent? = null,
)
