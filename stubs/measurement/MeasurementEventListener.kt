// Stand-in for the measurement SDK's event listener: told of each logged event.
package measurement

import android.os.Bundle

interface MeasurementEventListener {
    fun onEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long)
}
