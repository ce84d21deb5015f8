/*
 * Forces the config service in the holder, cast to ConfigService, to refresh.
 */
package app.coroutines3

import app.config.ConfigService
import app.multi.MultiTypeHolder

class CountryRefreshCoroutine(
    private val storage: MultiTypeHolder,
) {
    suspend fun refreshCountry() {
        (storage.configService as ConfigService).refresh(forceRefresh = true)
    }
}
