/*
 * Forwards push-device registration and removal to a NotificationRetrofitApi delegate bound to the
 * others endpoint. The endpoint is read once, when the delegate is built, so a later change of the
 * selector's provider does not reach an existing instance.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.notification.CustomerDevice

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

class NotificationApi(
    retrofitProvider: RetrofitProvider,
    apiEndpointSelector: ApiEndpointSelector
) : NotificationRetrofitApi {

    /**
     * Built at construction from the provider current at that moment, and used for every call of
     * this instance.
     */
    private val delegate = retrofitProvider.create(
        NotificationRetrofitApi::class.java,
        apiEndpointSelector.currentProvider.othersEndpoint
    )

    @POST("/notification/pushNotifications")
    override fun registerDevice(@Body customerDevice: CustomerDevice): Completable {
        // The delegate's Completable is returned unchanged, so its errors reach the caller
        // directly.
        return delegate.registerDevice(customerDevice)
    }

    @DELETE("/notification/pushNotifications/{deviceId}")
    override fun unregisterDevice(@Path("deviceId") deviceId: String): Completable {
        return delegate.unregisterDevice(deviceId)
    }

}
