package services

import app.customer.details.LoadPersonalDetails
import app.helpers.AppRepository
import customer.personal.PersonalDetails
import de.fenrorel.lounge.authentication.data.TokenStorage
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The personal details screen's account data. It is also what LoadPersonalDetails and its two
 * steps read as their dependencies: the session's token storage (soft users get no newsletter
 * consent), the customer service (customerApi() and customerUrl()) and the profile provider.
 */
class AccountService(
    val dispatcherProvider: DispatcherProvider,
    val tokenStorage: TokenStorage,
    val customerService: AppRepository,
    val customerProfileProvider: CustomerProfileProvider,
) {
    /** The customer's details, loaded on the io dispatcher; a failed profile load is thrown. */
    suspend fun getPersonalDetails(): PersonalDetails = withContext(dispatcherProvider.io) {
        coroutineScope { LoadPersonalDetails(this@AccountService).loadPersonalDetails(this) }
    }
}
