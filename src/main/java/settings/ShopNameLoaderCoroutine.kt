/*
 * Fetches customer info on the fetcher's IO context. After resuming in the caller's context, it
 * passes the result to `deviceInfo.sendSupportEmail`. Any failure from `fetch` propagates to the
 * caller uncaught.
 */
package settings

import de.fenrorel.lounge.settings.ui.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ShopNameLoaderCoroutine(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceInfo = viewModel.deviceInfo
        val fetcher = viewModel.customerInfoFetcher
        deviceInfo.sendSupportEmail(
            withContext(fetcher.coroutineContextProvider.viewModelIO) {
                fetcher.fetch()
            }
        )
    }
}
