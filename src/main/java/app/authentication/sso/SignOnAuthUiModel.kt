package app.authentication.sso

import de.fenrorel.lounge.authentication.ui.sso.SignOnUiType as SignOnScreenContent

/**
 * The sign-on screen's resource ids come from its uiType. Only uiType and isFacebookEnabled take
 * part in equals and hashCode.
 */
data class SignOnAuthUiModel(
    val uiType: SignOnUiType,
    val isFacebookEnabled: Boolean
) : SignOnUiResources by uiType {
    /** The screen's texts for the flow of uiType (login or register). */
    val screenContent: SignOnScreenContent
        get() = if (uiType.isLoginMode) SignOnScreenContent.LOGIN else SignOnScreenContent.REGISTER
}
