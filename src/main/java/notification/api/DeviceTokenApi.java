/*
 * Retrofit interface that registers and unregisters a DeviceToken at a caller-given URL, tagging
 * each request with a TraceOperation.
 */
package notification.api;

import de.fenrorel.lounge.notification.data.rest.DeviceToken;

import app.tracing.TraceOperation;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;
import io.reactivex.Completable;

public interface DeviceTokenApi {
    @POST
    Completable registerDeviceToken(@Url String url, @Body DeviceToken deviceToken, @Tag TraceOperation traceOperation);

    @HTTP(hasBody = true, method = "DELETE")
    Completable unregisterDeviceToken(@Url String relativeUrl, @Body DeviceToken deviceToken, @Tag TraceOperation traceObserver);
}
