package notification.api;

import de.fenrorel.lounge.notification.data.rest.DeviceToken;

import app.tracing.TraceOperation;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface DeviceTokenApi {
    @POST
    gi.a_2 registerDeviceToken(@Url String url, @Body DeviceToken deviceToken, @Tag TraceOperation traceOperation);

    @HTTP(hasBody = true, method = "DELETE")
    gi.a_2 unregisterDeviceToken(@Url String relativeUrl, @Body DeviceToken deviceToken, @Tag TraceOperation traceObserver);
}
