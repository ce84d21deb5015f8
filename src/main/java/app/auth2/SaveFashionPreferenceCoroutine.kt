/*
 * Onboards the customer with the chosen fashion preference and waits for the API call. It then
 * clears the customer profile provider and returns SignOnCredentials.
 */
package app.auth2

import androidx.sqlite.db.framework.d_2
import com.google.android.gms.measurement.internal.j
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.customer.data.FashionPreference
import kotlinx.coroutines.rx3.await

suspend fun saveFashionPreference(customerProfileRepository: j, fashionPreference: FashionPreference): SignOnCredentials {
    val apiHolder = customerProfileRepository.b as d_2
    (apiHolder.delegate as CustomerApiImpl).onboardCustomer(fashionPreference).await()
    (customerProfileRepository.c as CustomerProfileProvider).clear()
    return SignOnCredentials
}
