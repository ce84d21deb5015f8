package de.fenrorel.lounge.notification.data.rest

import notification.api.DeviceTokenApi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient

internal class NotificationApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {

    val tokenApi: DeviceTokenApi by lazy { retrofitProvider.create(DeviceTokenApi::class.java) }

    /**
     * The mobile API root of the loaded config, read again on every call.
     */
    val baseUrl: String
        get() = apiEndpointSelector.getApiUrls().mobileApi
}
