/*
 * Sends sensor data only on OkHttp requests that opt in by carrying a marker header. The
 * interceptor strips that marker and sets X-acf-sensor-data to a value read from the provider anew
 * for each marked request.
 */
package app.akamai;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import app.sensor.CacheMap;

public final class AkamaiSensorInterceptor implements Interceptor {
    public static final String HEADER_SENSOR_DATA = "X-acf-sensor-data";
    public final String headerName;
    public final CacheMap sensorDataProvider;

    public AkamaiSensorInterceptor(CacheMap sensorDataProvider) {
        this.sensorDataProvider = sensorDataProvider;
        // This keeps the text before the first colon of the literal, so "akamai-protected: " gives
        // the marker name "akamai-protected", without the colon or the trailing space.
        this.headerName = CollectionsKt.firstOrNull(StringsKt.split("akamai-protected: ", new String[]{":"}, false, 0));
    }

    // Replaces the marker header with the current sensor data
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        // Requests without the marker pass through unchanged and get no sensor header;
        // builder.header replaces any sensor header already present rather than adding a second
        // one.
        if (request.header(this.headerName) != null) {
            Request.Builder builder = request.newBuilder();
            builder.removeHeader(this.headerName);
            builder.header(HEADER_SENSOR_DATA, this.sensorDataProvider.getSensorData());
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
