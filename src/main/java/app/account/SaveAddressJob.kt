/*
 * Saves a validated address through AddressSaveCoroutine on an io dispatcher that it takes from
 * the client.
 */
package app.account

import app.account.ui.AddressSaveCoroutine
import account.address2.ValidatedAddressInput
import kotlinx.coroutines.withContext
import dispatchers.DispatcherProvider

class SaveAddressJob(private val owner: AddressVerificationPresenter, private val data: ValidatedAddressInput, private val boolean: Boolean) {
    suspend operator fun invoke() {
        val provider = owner.client
        val reference = owner.suggestion
        // Fails with IllegalArgumentException before any save when no suggestion is set.
        requireNotNull(reference) {"Required value was null."}
        val provider2 = owner.addressLine
        // The client's c member must be a DispatcherProvider, otherwise this throws
        // ClassCastException.
        val result = provider.c as DispatcherProvider
        withContext(result.io) {
            AddressSaveCoroutine(data, provider, boolean, reference, provider2).save()
        }
    }
}
