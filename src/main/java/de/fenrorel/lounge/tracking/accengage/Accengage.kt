/*
 * Abstracts the Accengage SDK lifecycle: initialization, push token, voucher handler registration,
 * in-app messaging, and the activity resume, pause and new-intent callbacks. The tracking
 * dispatcher checks isInitialized before it sends any event.
 */
package de.fenrorel.lounge.tracking.accengage

import android.app.Activity
import android.content.Intent

import de.fenrorel.lounge.tracking.tool.VoucherCodeHandler

interface Accengage {
    fun initialize()
    fun registerVoucherHandler(voucherHandler: VoucherCodeHandler, isUserInitiated: Boolean)
    fun isInitialized(): Boolean
    fun sendPushToken(pushToken: String)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onNewIntent(intent: Intent)
    fun setInAppMessagingEnabled(enabled: Boolean)
}
