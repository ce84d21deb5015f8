package de.fenrorel.lounge.notification.data.rest

import notification.api.DeviceTokenApi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient
import selector.DefaultApiEndpointSelector

internal class NotificationApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {

    val tokenApi: DeviceTokenApi by lazy { retrofitProvider.create(DeviceTokenApi::class.java) }

    /**
     * This throws ClassCastException unless the selector is a DefaultApiEndpointSelector. The
     * environment is read again on every call.
     */
    fun getBaseUrl() = (apiEndpointSelector as DefaultApiEndpointSelector).environmentProvider.currentEnvironment().baseUrl
}
