package de.fenrorel.lounge.registration.ui.util

import android.util.Patterns

/**
 * The checks of the e-mail login and registration forms, run before anything is sent.
 */
object FormUtil {

    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** At least 6 characters besides surrounding blanks, as the password confirmation asks. */
    fun isValidPassword(password: String?): Boolean = (password?.trim()?.length ?: 0) >= 6

    fun isValidName(name: String?): Boolean = !name.isNullOrBlank()
}
