package ssotnc

import app.authentication.sso.NavigationEvent

/** The terms screen's sign-on went through (SsoTncViewModel.onSignOnSuccess); the message may be null. */
data class SsoTncSuccessEvent(val successMessage: String?) : NavigationEvent()
