/*
 * Runs syncMyFilter on the sync for the customer response given at construction.
 */
package app.customer.sync

import de.fenrorel.lounge.customer.data.CustomerResponse

class MyFilterSyncCoroutine(
    private val sync: CustomerPreferencesSync,
    private val response: CustomerResponse
) {
    suspend fun run() {
        sync.syncMyFilter(response)
    }
}
