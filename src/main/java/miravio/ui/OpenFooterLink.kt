package miravio.ui

import app.log.AppHelpers

/**
 * A navigation event carried in MiraVioUiState.navigationEvent. Equal links give equal events.
 */
data class OpenFooterLink(val link: String) : AppHelpers()
