package app.solrelia

import app.util2.AppUtils

/**
 * Carries the social login's success message, which may be null.
 */
data class NavigateAfterSuccess(val successMessage: String?) : AppUtils()
