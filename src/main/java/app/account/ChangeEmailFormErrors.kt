package app.account

/**
 * A null label clears that field's error, and every field starts with none.
 */
data class ChangeEmailFormErrors(
    val newEmailErrorLabel: String? = null,
    val confirmEmailErrorLabel: String? = null,
    val passwordErrorLabel: String? = null
)
