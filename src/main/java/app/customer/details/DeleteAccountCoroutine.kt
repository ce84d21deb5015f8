package app.customer.details

import app.customer.service.CustomerAccountRepository
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import kotlinx.coroutines.rx3.await

public class DeleteAccountCoroutine(
    private val apiHolder: CustomerAccountRepository
) {
    public suspend fun deleteAccount(): Result<Unit> {
        // Any failure, including a service error, comes back as a failed Result instead of being
        // thrown.
        return kotlin.runCatching {
            val service = apiHolder.customerService
            val call = service.customerApi()
                .requestAccountDeletion("${service.apiConfig.environment.current().customersUrl}/contact-form/deletions", CustomerTraceOp.DELETE_ACCOUNT)
            call.await()
        }
    }
}
