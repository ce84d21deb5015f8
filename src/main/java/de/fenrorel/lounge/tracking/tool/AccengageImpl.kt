/*
 * Wraps the Accengage A4S SDK behind the Accengage interface, handling activity lifecycle, push
 * tokens, intents and the locking of in-app messages. initialize() must run first: it fetches the
 * SDK instance, registers the notification creator and sets the initial in-app lock from a remote
 * toggle, and until then every other method does nothing. The in-app lock is shared state, set by
 * initialize, setInAppMessagingEnabled and registerVoucherHandler, and locked again after each
 * in-app message is handled.
 */
package de.fenrorel.lounge.tracking.tool

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ad4screen.sdk.A4S
import com.ad4screen.sdk.InApp

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.tracking.accengage.Accengage
import de.fenrorel.lounge.ui.notification.AccengageNotificationCreator
import de.fenrorel.lounge.util.ErrorLogger

class AccengageImpl(
        private val context: Context,
        private val featureToggleService: FeatureToggleService
) : Accengage {

    /**
     * Set only in initialize(); reading it earlier would throw, which the isInitialized checks
     * prevent.
     */
    private lateinit var accengage: A4S
    override var isInitialized: Boolean = false

    override fun initialize() {
        accengage = A4S.get(context).apply {
            setNotificationClientCreator(AccengageNotificationCreator::class.java)
            // Display is locked when the remote toggle is off, e.g. a toggle value of false gives
            // setInAppDisplayLocked(true).
            setInAppDisplayLocked(!featureToggleService.getToggleValue(RemoteToggle.AccengageInAppEnabled))
        }
        isInitialized = true
    }

    override fun setInAppMessagingEnabled(enabled: Boolean) {
        try {
            if (isInitialized) accengage.setInAppDisplayLocked(!enabled)
        } catch (t: Throwable) {
            ErrorLogger.logError(t)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isInitialized) accengage.stopActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (isInitialized) accengage.startActivity(activity)
    }

    override fun sendPushToken(token: String) {
        if (isInitialized) accengage.sendPushToken(token)
    }

    override fun onNewIntent(intent: Intent) {
        if (isInitialized) accengage.setIntent(intent)
    }

    override fun registerVoucherHandler(handler: VoucherCodeHandler, enabled: Boolean) {
        if (!isInitialized) return

        accengage.setInAppDisplayLocked(!enabled)
        accengage.setInAppReadyCallback(true, object : A4S.Callback<InApp> {
            override fun onError(code: Int, message: String) {}
            override fun onResult(inApp: InApp) {
                try {
                    val customParameters = inApp.customParameters
                    val showVoucherCodeDialog = customParameters != null && handler.showVoucherCodeDialog(customParameters)

                    // Only fall back to the regular in-app message if no voucher dialog was shown
                    if (!showVoucherCodeDialog) {
                        accengage.displayInApp(inApp.id)
                    }

                    // Locks display after every ready in-app, so the next one is held until
                    // display is unlocked again through setInAppMessagingEnabled or
                    // registerVoucherHandler.
                    accengage.setInAppDisplayLocked(true)
                } catch (throwable: Throwable) {
                    ErrorLogger.logError(throwable)
                }
            }
        })
    }
}
