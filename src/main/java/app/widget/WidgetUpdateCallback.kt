/*
 * Acts as a callback after a widget data refresh. Type 0 redraws all given widgets with code 200.
 * Any other type treats the result as a Throwable and picks a code from its class: missing country
 * or unauthorized errors get the missing-deeplink-base code, and everything else gets 500. Only
 * timeouts and unclassified errors are reported to the provider's watchdog.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.network.exception.UnauthorizedError
import de.fenrorel.lounge.ui.exception.NoCountrySelectedError
import de.fenrorel.lounge.widget.WidgetProvider
import java.util.concurrent.TimeoutException

/**
 * Updates the widgets after a data refresh: [type] 0 handles a loaded list, any other value an error.
 */
class WidgetUpdateCallback(
    val provider: WidgetProvider,
    val manager: AppWidgetManager,
    val widgetIds: IntArray,
    val context: Context,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> provider.updateWidgets(manager, widgetIds, context, 200)
            else -> {
                // Fails if the result is not a Throwable.
                val error = result as Throwable
                // Missing-country and unauthorized errors are shown to the user but never
                // reported.
                if (error !is NoCountrySelectedError && error !is UnauthorizedError) {
                    // Network errors get 500 without a report.
                    if (error is NetworkException) {
                        provider.updateWidgets(manager, widgetIds, context, 500)
                    } else if (error is TimeoutException) {
                        provider.updateWidgets(manager, widgetIds, context, 500)
                        // Replaces the original exception with a fixed-message timeout, so all
                        // widget data timeouts are reported the same way.
                        provider.watchdog.error(TimeoutException("Timeout updating widget data"))
                    } else {
                        provider.updateWidgets(manager, widgetIds, context, 500)
                        provider.watchdog.error(error)
                    }
                } else {
                    provider.updateWidgets(manager, widgetIds, context, WidgetProvider.ERROR_TYPE_MISSING_DEEPLINK_BASE)
                }
            }
        }
    }
}
