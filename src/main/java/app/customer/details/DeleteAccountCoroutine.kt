/*
 * Sends an account deletion request to the customer service's deletions endpoint and returns the
 * outcome as a Result instead of throwing.
 */
package app.customer.details

import services.AccountService as CustomerAccountRepository
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import kotlinx.coroutines.rx2.await

public class DeleteAccountCoroutine(
    private val apiHolder: CustomerAccountRepository
) {
    public suspend fun deleteAccount(): Result<Unit> {
        return kotlin.runCatching {
            val service = apiHolder.customerService
            val call = service.customerApi()
                .requestAccountDeletion("${service.customerUrl()}/contact-form/deletions", CustomerTraceOp.DELETE_ACCOUNT)
            // Suspends until the RxJava 2 call finishes; any error it raises becomes a failed
            // Result.
            call.await()
        }
    }
}
