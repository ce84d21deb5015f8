package de.fenrorel.lounge.authentication.ui.sso

import androidx.annotation.StringRes
import de.fenrorel.lounge.R

/**
 * Each constant bundles the five string resources the sign-on screen shows for one flow (its
 * screenContent): title, subtitle, the email button, and the footer's prefix and link.
 */
enum class SignOnUiType(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val loginButtonTextResId: Int,
    @StringRes val footerPrefixResId: Int,
    @StringRes val footerLinkResId: Int
) {
    /**
     * The "have account" texts lead to the other flow: LOGIN offers registering and REGISTER
     * offers logging in. Both flows share one subtitle.
     */
    LOGIN(
        titleResId = R.string.authentication_login_welcome_back_title,
        subtitleResId = R.string.authentication_sso_signin_description,
        loginButtonTextResId = R.string.authentication_sso_signin_title,
        footerPrefixResId = R.string.authentication_sso_do_not_have_account_title,
        footerLinkResId = R.string.authentication_register_title
    ),
    REGISTER(
        titleResId = R.string.authentication_sso_signup_title,
        subtitleResId = R.string.authentication_sso_signin_description,
        loginButtonTextResId = R.string.authentication_signup_title,
        footerPrefixResId = R.string.authentication_sso_have_account_title,
        footerLinkResId = R.string.authentication_login_cta_title
    );

    /**
     * Both flows show the email button alone (the footer switches the flow) and, below it, the
     * social sign-in buttons, which slide in.
     */
    val registrationButtonTextResId: Int? get() = null
    val showSocialLogin: Boolean get() = true
    val shouldAnimateSocialLoginButtonsEntry: Boolean get() = true
}
