package app.confirmpassword

import app.ui.compat.ViewUtils

/**
 * Navigation event for the success path; successMessage may be null.
 */
data class NavigateAfterSuccess(@JvmField val successMessage: String?) : ViewUtils()
