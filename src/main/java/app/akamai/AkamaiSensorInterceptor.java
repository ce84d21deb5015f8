package app.akamai;

import Hi.q_2;

import app.compose4.Chain;
import app.compose6.ComponentHolder;
import okhttp3.Interceptor;
import okhttp3.Response;
import app.multi.DataAdapter;
import app.sensor.CacheMap;
import app.text.StringUtils;

public final class AkamaiSensorInterceptor implements Interceptor {
    public static final String HEADER_SENSOR_DATA = "X-acf-sensor-data";
    public final String headerName;
    public final CacheMap sensorDataProvider;

    public AkamaiSensorInterceptor(CacheMap sensorDataProvider) {
        this.sensorDataProvider = sensorDataProvider;
        // The marker header name is derived once, at construction.
        this.headerName = (String) q_2.k0(StringUtils.split("akamai-protected: ", new String[]{":"}, 0, 6));
    }

    // Replaces the marker header with the current sensor data
    @Override
    public Response intercept(Chain chain) {
        ComponentHolder componentHolder = (ComponentHolder) chain.request;
        // Requests without the marker pass through unchanged.
        if (componentHolder.getHeader(this.headerName) != null) {
            DataAdapter builder = componentHolder.toBuilder();
            // The marker is removed before the sensor header is added, so the marker itself is
            // never sent.
            builder.removeHeader(this.headerName);
            // Sensor data is read fresh for every marked request and is not cached.
            builder.set(HEADER_SENSOR_DATA, this.sensorDataProvider.getSensorData());
            componentHolder = new ComponentHolder(builder);
        }
        return chain.proceed(componentHolder);
    }
}
