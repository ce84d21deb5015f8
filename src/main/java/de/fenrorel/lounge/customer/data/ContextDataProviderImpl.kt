/*
 * Reads the stored customer profile again on every access and exposes its hashed and plain
 * customer numbers.
 */
package de.fenrorel.lounge.customer.data

import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl as CustomerProfileReader
import javax.inject.Inject

class ContextDataProviderImpl @Inject constructor(
    private val profileStorage: CustomerProfileReader
) {

    val hashedCustomerNumber: String?
        get() = profileStorage.getCustomerProfile()?.hashedCustomerNumber

    /**
     * Empty string when no profile or no number is stored.
     */
    val customerNumber: String
        get() = profileStorage.getCustomerProfile()?.customerNumber.orEmpty()

}
