/*
 * Pairs a credentials category with the text that describes it.
 */
package app.account.ui

import de.fenrorel.lounge.ui.account.usecase.CredentialsCategory

data class PasswordCredentialsStatus(
    val credentialsCategory: CredentialsCategory,
    val description: CharSequence
)
