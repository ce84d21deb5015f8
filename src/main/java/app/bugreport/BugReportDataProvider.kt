package app.bugreport

import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.ui.util.DeviceUtil
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await

/**
 * The body of the settings screen's support mail (SettingsViewModel.customerInfoFetcher): the
 * customer's name, email and customer number, then the device details; without a loadable profile
 * the device details alone, as the older SettingsPresenter.sendBugReportEmail builds it.
 */
class BugReportDataProvider(
    private val customerProfileProvider: CustomerProfileProvider,
    val coroutineContextProvider: DispatcherProvider,
) {
    suspend fun fetch(): String =
        try {
            val customer = customerProfileProvider.observeCustomerResponse().await()
            "${customer.firstName} ${customer.lastName}\n${customer.email}\n" +
                "Customer Number: ${customer.customerNumber}\n${DeviceUtil.allDeviceDetails}"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DeviceUtil.allDeviceDetails
        }
}
