/*
 * Holds the outcome of a successful authentication: the credentials state, plus an optional
 * customer response and success message.
 */
package authentication

import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.customer.data.CustomerResponse

data class SuccessfulAuthenticationResult(
        val credentials: AbstractAuthenticationState,
        val customerResponse: CustomerResponse?,
        val successMessage: String?
)
