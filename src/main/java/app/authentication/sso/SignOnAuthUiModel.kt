package app.authentication.sso

/**
 * The sign-on screen's resource ids come from its uiType. Only uiType and isFacebookEnabled take
 * part in equals and hashCode.
 */
data class SignOnAuthUiModel(
    val uiType: SignOnUiType,
    val isFacebookEnabled: Boolean
) : SignOnUiResources by uiType
