/*
 * Turns sensor readings into a single trigger: each event's three axis values are scaled to
 * multiples of standard gravity, combined into one magnitude, and, above the threshold,
 * initAnalytics is called on the current callback. Each event is first gated by
 * CrashReporter.shouldSkip, and any throwable is passed to CrashReporter.report instead of
 * reaching the sensor framework.
 */
package app.ui.compat

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.recent.MultiTask
import crash.CrashReporter

class ShakeDetector : SensorEventListener {

    var callback: MultiTask? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (!CrashReporter.shouldSkip(this)) {
            try {
                // Reading the field once keeps the null check and the call on the same instance,
                // even if callback is reassigned during the event.
                val listener = callback
                if (listener != null) {
                    val gForce: Double =
                        (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                    val gForce2: Double =
                        (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                    val gForce3: Double =
                        (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                    // A shake is reported once the total acceleration exceeds 2.3 g.
                    if (Math.sqrt(gForce * gForce + gForce2 * gForce2 + gForce3 * gForce3) > 2.3) {
                        listener.initAnalytics()
                    }
                }
            } catch (t: Throwable) {
                CrashReporter.report(t, this)
            }
        }
    }

    // Accuracy changes are ignored.
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashReporter.shouldSkip(this)) return
    }
}
