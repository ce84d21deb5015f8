/*
 * Supplies the signed-in customer's profile from the customer API. On each successful delivery it
 * copies selected fields into tracking, credential storage, preferences and the hidden campaign
 * keys. Requests go through a SingleResourceWrapper built around a deferred API call. The dispose
 * step of the session cleanup task clears that wrapper.
 */
package de.fenrorel.lounge.core.auth

import dagger.Lazy
import de.fenrorel.lounge.core.SessionCleanupTask
import de.fenrorel.lounge.core.SingleResourceWrapper
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.rest.CustomerApi
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.entity.data.CustomerResponse
import de.fenrorel.lounge.tracking.UserAttributesTracker
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.util.JsonConverter
import io.reactivex.Completable
import io.reactivex.Single

class CustomerProfileProvider(
    private val customerApi: Lazy<CustomerApi>,
    private val jsonConverter: JsonConverter,
    private val tracker: Lazy<UserAttributesTracker>,
    private val hiddenCampaignUtil: HiddenCampaignUtil,
    private val loginCredentialsStorage: LoginCredentialsStorage,
    private val appPreferences: AppPreferences
) : SessionCleanupTask {

    private val customerResponse = SingleResourceWrapper.create(
        Single.defer<CustomerResponse> {
            customerApi.get().customer
                .doOnError { ErrorLogger.logError(it) }
                .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
        }
    )

    override fun dispose(): Completable {
        return Completable.fromAction { customerResponse.clear() }
    }

    val customer: Single<CustomerResponse>
        get() = customerResponse.get().doOnSuccess(this::onCustomerResponseReceived)

    private fun onCustomerResponseReceived(response: CustomerResponse) {
        tracker.get().updateUserAttributes(response)
        loginCredentialsStorage.email = response.email
        appPreferences.setCustomerHash(response.hashedCustomerNumber)
        appPreferences.setUserGender(response.gender?.name)
        hiddenCampaignUtil.appendHiddenSecretKeys(response.hiddenEventSecrets)
    }

}
