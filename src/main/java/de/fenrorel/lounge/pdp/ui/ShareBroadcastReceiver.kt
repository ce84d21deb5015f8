/*
 * Receives the broadcast sent when the user picks a target in a share chooser, and turns it into a
 * share tracking event for the product SKU. On the first delivery it pulls a PdpTracker and a
 * Watchdog from the Hilt component. It then reads the chosen component and the SKU from the
 * intent, maps the target app's package to a ShareMethod and posts a GaEvent2 on the tracker's
 * bus. A missing component or SKU logs a warning and sends nothing.
 */
package de.fenrorel.lounge.pdp.ui

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ShareMethod
import app.di3.AppComponent2
import app.customer.sync.GaEvent2
import pdp.ShareBroadcastReceiverInjector
import app.pdp.tracking.PdpTracker

class ShareBroadcastReceiver : BroadcastReceiver() {

    lateinit var pdpTracker: PdpTracker
    lateinit var watchdog: Watchdog

    /**
     * Volatile, so a thread that reads true also sees the fields set before it. The flag is
     * checked once outside the lock and again inside it, so injection runs only once even when
     * broadcasts arrive on several threads.
     */
    @Volatile
    private var injected = false
    private val lock = Any()

    private fun inject(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val component = BroadcastReceiverComponentManager.generatedComponent(context)
                        as ShareBroadcastReceiverInjector as AppComponent2
                    pdpTracker = component.createConsentManager()
                    watchdog = component.watchdogProvider.get() as Watchdog
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        inject(context, intent)

        val clickedComponent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From Android 14 the typed overload is used. Older versions use the deprecated
                // call with a safe cast, so an extra of another type becomes null.
                intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
            }
        val sku = intent.getStringExtra("CONFIG_SKU")

        // Both values are required to build the event; if either is missing the broadcast is only
        // logged.
        if (clickedComponent == null || sku == null) {
            watchdog.warning("Unexpected null in ShareBroadcastReceiver: clickedComponent=$clickedComponent, sku=$sku")
            return
        }

        // Any package not listed falls back to OTHER, so sharing through an unlisted app is still
        // tracked.
        val shareMethod = when (clickedComponent.packageName) {
            "com.facebook.katana" -> ShareMethod.FACEBOOK
            "com.facebook.orca" -> ShareMethod.FB_MESSENGER
            "com.google.android.gm" -> ShareMethod.GMAIL
            "com.whatsapp" -> ShareMethod.WHATSAPP
            "com.viber.voip" -> ShareMethod.VIBER
            "org.telegram.messenger" -> ShareMethod.TELEGRAM
            else -> ShareMethod.OTHER
        }

        val gaEvent = GaEvent2(ContentType.SHARE, sku, shareMethod, EventElement.ITEM)
        pdpTracker.trackingBus.track(gaEvent)
    }
}
