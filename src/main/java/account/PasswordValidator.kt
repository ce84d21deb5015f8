package account

import de.fenrorel.lounge.registration.ui.util.FormUtil
import de.fenrorel.lounge.ui.account.usecase.CredentialsCategory

/**
 * The per-keystroke check of a new password, by the rule registration applies (FormUtil: at least
 * six characters after trimming): shorter is WEAK, else STRONG. The server's credentials check
 * decides RISKY and COMPROMISED.
 */
class PasswordValidator {
    fun categorize(password: String): CredentialsCategory =
        if (FormUtil.isValidPassword(password)) CredentialsCategory.STRONG else CredentialsCategory.WEAK
}
