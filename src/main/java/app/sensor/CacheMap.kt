package app.sensor

import com.cyberfend.cyfsecurity.c_2
import features.FeatureGate

/**
 * The bot-protection sensor's data provider that AkamaiSensorInterceptor reads (the code builds it
 * as kind 8 with the app context): each call hands on the sensor data that the protection SDK,
 * started with the application, holds at that moment.
 */
class CacheMap(val kind: Int, val context: Any?) {
    fun getSensorData(): String = c_2.getSensorData()

    // The consent manager's view of the build (kind 8): the cloud messaging gate, which no setting
    // configures, stays off; the build names no product flavor.
    val backend: FeatureGate = FeatureGate { false }

    fun flavor(): String = ""
}
