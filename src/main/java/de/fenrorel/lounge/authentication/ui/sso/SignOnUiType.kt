package de.fenrorel.lounge.authentication.ui.sso

import androidx.annotation.StringRes
import de.fenrorel.lounge.R

/**
 * Each constant bundles the five string resources the sign-on screen shows for one flow.
 */
enum class SignOnUiType(
    @StringRes val welcomeTitle: Int,
    @StringRes val welcomeSubtitle: Int,
    @StringRes val emailButtonText: Int,
    @StringRes val haveAccountText: Int,
    @StringRes val haveAccountActionText: Int
) {
    /**
     * The "have account" texts lead to the other flow: LOGIN offers registering and REGISTER
     * offers logging in. Both flows share one subtitle.
     */
    LOGIN(
        welcomeTitle = R.string.authentication_login_welcome_back_title,
        welcomeSubtitle = R.string.authentication_sso_signin_description,
        emailButtonText = R.string.authentication_sso_signin_title,
        haveAccountText = R.string.authentication_sso_do_not_have_account_title,
        haveAccountActionText = R.string.authentication_register_title
    ),
    REGISTER(
        welcomeTitle = R.string.authentication_sso_signup_title,
        welcomeSubtitle = R.string.authentication_sso_signin_description,
        emailButtonText = R.string.authentication_signup_title,
        haveAccountText = R.string.authentication_sso_have_account_title,
        haveAccountActionText = R.string.authentication_login_cta_title
    );
}
