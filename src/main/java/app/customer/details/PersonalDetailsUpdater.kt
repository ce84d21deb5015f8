/*
 * Pushes edited first name, last name, phone and fashion preference to the personal-details
 * endpoint, then has the shared ProfileController clear and re-fetch the customer profile. Unlike
 * the confirmation request, errors are not wrapped in a Result.
 */
package app.customer.details

import androidx.compose.runtime.d0_2
import kotlinx.coroutines.rx3.await
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.customer.data.model.PersonalDetailsUpdateRequest
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp

class PersonalDetailsUpdater(
    private val controller: ProfileController,
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val fashionPreference: FashionPreference,
) {
    suspend fun update() {
        val api = controller.customerApi as CustomerApiImpl
        val request = PersonalDetailsUpdateRequest(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            fashionPreference = fashionPreference,
        )
        // await suspends until the Rx call finishes; a failure throws here, so the profile reload
        // is skipped.
        api.api.updatePersonalDetails(
            d0_2.i(api.baseUrl, "/me/personal-details"),
            request,
            CustomerTraceOp.UPDATE_PERSONAL_DETAILS,
        ).await()

        controller.loadCustomerProfile()
    }
}
