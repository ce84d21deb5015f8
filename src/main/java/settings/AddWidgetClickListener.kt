/*
 * Handles two kinds of clicks on the add-widget settings screen, and `type` picks the behaviour.
 * Type 0 navigates back: it pops the fragment back stack, or calls the fragment's
 * `localeStorage.openSolnoMex()` when the stack is empty. Any other type records a tracking event
 * and then, where pinning is supported, asks the launcher to pin `WidgetProvider` with a broadcast
 * callback.
 */
package settings

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.view.View
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.settings.ui.AddWidgetFragment
import de.fenrorel.lounge.widget.WidgetProvider

class AddWidgetClickListener(
    val fragment: AddWidgetFragment,
    val type: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragmentManager = fragment.parentFragmentManager
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    fragment.localeStorage.openSolnoMex()
                }
            }
            else -> {
                fragment.tracker.trackingBus.track(
                    GtmBundleEvent(
                        "settings_widget_addWidget|settings|widget|Event - Widget Settings",
                        "app.screen.widget",
                        null,
                    )
                )
                val appWidgetManager = AppWidgetManager.getInstance(fragment.requireActivity())
                // When pinning is unsupported, the click only records the tracking event.
                if (fragment.featureAvailabilityChecker.isPinWidgetSupported) {
                    val provider = ComponentName(fragment.requireActivity(), WidgetProvider::class.java)
                    val intent = Intent()
                    intent.component = provider
                    intent.action = "de.fenrorel.lounge.action.ACTION_WIDGET_ADDED_FROM_APP"
                    // Android 12 and later require an explicit mutability flag.
                    // `FLAG_UPDATE_CURRENT` with request code 0 makes repeated clicks reuse one
                    // `PendingIntent` and update its extras.
                    val flags = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or
                        PendingIntent.FLAG_UPDATE_CURRENT
                    appWidgetManager.requestPinAppWidget(
                        provider,
                        null,
                        PendingIntent.getBroadcast(fragment.requireActivity(), 0, intent, flags),
                    )
                }
            }
        }
    }
}
