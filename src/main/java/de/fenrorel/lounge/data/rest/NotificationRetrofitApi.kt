/*
 * Describes the push-notification device calls: registering posts the CustomerDevice as the body,
 * and unregistering deletes by the id placed in the path.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.notification.CustomerDevice

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationRetrofitApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root.
     */
    @POST("/notification/pushNotifications")
    fun registerDevice(@Body customerDevice: CustomerDevice): Completable

    @DELETE("/notification/pushNotifications/{deviceId}")
    fun unregisterDevice(@Path("deviceId") deviceId: String): Completable

}
