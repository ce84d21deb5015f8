/*
 * Supplies the system ConnectivityManager through the javax.inject Provider interface, looked up
 * from the context on each get(), and also reports whether the launcher can pin app widgets.
 */
package app.config

import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import javax.inject.Provider
import app.device.DeviceConfig

class ConnectivityManagerProvider(val context: Context) : Provider<ConnectivityManager> {

    constructor(context: Context, deviceConfig: DeviceConfig?) : this(context)

    /**
     * returns whether the launcher supports pinning app widgets.
     * Requires minimum OS API 26
     */
    internal val isPinWidgetSupported: Boolean
        get() {
            // The SDK check runs first and short-circuits, so isRequestPinAppWidgetSupported is
            // only called on API 26 and above.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(context)
                .isRequestPinAppWidgetSupported
        }

    override fun get(): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
