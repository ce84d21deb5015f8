/*
 * Requests a confirmation email from the backend, building the endpoint from the wrapped source's
 * configured base URL and returning any thrown error as a failed Result.
 */
package app.customer.details

import app.helpers.AppRepository
import account.EmailValidationError
import calls.awaitCallback
import app.holder.WrappedSource
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp

class ConfirmationEmailRequester(private val dependencies: EmailValidationError) {
    suspend fun requestConfirmationMail(): Result<Unit> = runCatching {
        // A cast failure here also ends up in the failed Result.
        val repository = dependencies.repository as AppRepository
        repository.api()
            .send(
                (repository.source as WrappedSource).value.config().baseUrl + "/requestConfirmationMail",
                CustomerTraceOp.REQUEST_CONFIRMATION_EMAIL,
            )
            .awaitCallback()
    }
}
