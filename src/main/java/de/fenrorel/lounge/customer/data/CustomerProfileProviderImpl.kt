/*
 * Fetches the signed-in customer's profile once and shares that result among subscribers, falling
 * back to the last stored profile when the request fails. observeCustomerResponse builds or reuses
 * a cached Single under the ObservedResponse lock. A failure clears that cache so the next call
 * fetches again, and clear() drops both the cache and the stored profile. Each accepted result is
 * sent to tracking as a Braze profile and saved to storage.
 */
package de.fenrorel.lounge.customer.data

import app.consent2.ConsentConfig as TrackingConfig
import caching.ObservedResponse
import dagger.Lazy
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.TrackingCustomerProfile
import de.fenrorel.lounge.tracking.braze.BrazeUserProfile
import de.fenrorel.lounge.tracking.braze.UpdateBrazeProfileEvent
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CustomerProfileProviderImpl @Inject constructor(
    private val customerApi: Lazy<CustomerApiImpl>,
    private val tracker: Lazy<TrackingConfig>,
    private val storage: CustomerProfileStorage,
    private val watchdog: Watchdog
) : CustomerProfileProvider {

    /**
     * Single.defer delays fetchCustomerResponse, and with it customerApi.get() and the request,
     * until something subscribes to the cached source.
     */
    private val customerResponse: ObservedResponse<CustomerResponse> =
        ObservedResponse(Single.defer { fetchCustomerResponse() })

    override suspend fun clear() {
        synchronized(customerResponse.lock) {
            customerResponse.cached = null
        }
        // Removing the stored profile also removes the fallback used when the /me request fails.
        storage.saveCustomerProfile(null)
    }

    override fun observeCustomerResponse(): Single<CustomerResponse> {
        // Remembers which cache instance this call handed out, so the success hook can tell
        // whether it has since been cleared or replaced.
        var shared: Single<CustomerResponse>? = null
        val response = synchronized(customerResponse.lock) {
            if (customerResponse.cached == null) {
                // cache() replays one result to all later subscribers, so only the first
                // subscription starts a request.
                customerResponse.cached = customerResponse.source.cache()
            }
            shared = customerResponse.cached
            // Clearing on error makes the next call start a fresh request instead of replaying the
            // stored failure.
            customerResponse.cached!!.doOnError {
                synchronized(customerResponse.lock) {
                    customerResponse.cached = null
                }
            }
        }
        // Attached outside the shared cache, so tracking and storage run once per subscriber,
        // including for replayed results. A result whose cache was cleared meanwhile is ignored.
        return response.doOnSuccess {
            synchronized(customerResponse.lock) {
                if (customerResponse.cached === shared) onCustomerResponseReceived(it)
            }
        }
    }

    private fun fetchCustomerResponse(): Single<CustomerResponse> {
        val customerApiImpl = customerApi.get()
        return customerApiImpl.api.getCustomer(
            "${customerApiImpl.baseUrl}/me",
            CustomerTraceOp.ME
        ).onErrorResumeNext {
            // On any request error, a stored profile is returned instead and logged as a warning;
            // with none stored, the error reaches the subscriber.
            val cachedProfile = storage.getCustomerProfile()
            if (cachedProfile != null) {
                watchdog.warning(it, "using cached user profile")
                Single.just(cachedProfile)
            } else {
                watchdog.error("error loading customer profile", it)
                Single.error(it)
            }
        }
    }

    /**
     * Runs inside the ObservedResponse lock, called from the success hook in
     * observeCustomerResponse.
     */
    private fun onCustomerResponseReceived(
        customerResponse: CustomerResponse
    ) = with(tracker.get()) {
        val gender = when (customerResponse.gender) {
            UserGender.MALE -> TrackingCustomerProfile.TrackingGender.MALE
            UserGender.FEMALE -> TrackingCustomerProfile.TrackingGender.FEMALE
            null -> null
        }
        val customerProfile = BrazeUserProfile(
            customerResponse.hashedCustomerNumber,
            customerResponse.firstName.orEmpty(),
            gender,
            consentManager.consentId,
            appDomainStorage.getAppDomain()?.salesChannel.orEmpty(),
            localeProvider.systemLocale.country,
            localeProvider.systemLocale.language,
            appDomainStorage.getAppDomainId(),
            appDomainStorage.getAppDomain()?.apiLocale?.replace("_", "-").orEmpty(),
            preferences.getInstallationId()
        )
        trackingBus.dispatch(UpdateBrazeProfileEvent(customerProfile))
        storage.saveCustomerProfile(customerResponse)
    }
}
