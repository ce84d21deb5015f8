/*
 * Holds optional error labels for the three change-password fields, where null means that field
 * shows no error.
 */
package app.account

data class ChangePasswordFormErrors(
    val oldPasswordErrorLabel: String? = null,
    val newPasswordErrorLabel: String? = null,
    val confirmNewPasswordErrorLabel: String? = null
)
