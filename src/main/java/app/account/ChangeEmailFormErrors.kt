package app.account

/**
 * The error labels of the change e-mail form's fields; null shows no error on that field.
 */
data class ChangeEmailFormErrors(
    val newEmailErrorLabel: String? = null,
    val passwordErrorLabel: String? = null,
    val confirmEmailErrorLabel: String? = null,
)
