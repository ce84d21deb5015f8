/*
 * Launches outside activities for this app's Play Store listing and for a support email. The
 * listing URL uses the package name from appConfig, and the email goes to the customer care
 * address loaded from feature config. Each launch has a fallback: the listing retries without the
 * Play Store package, and the email falls back from a chooser to the plain send intent.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.fenrorel.lounge.R
import de.fenrorel.lounge.featureconfig.ContactUsConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.di3.AppForegroundChecker
import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import app.resources2.ResourceText

class SupportIntents(val context: Context, val resources: ResourceText, val featureService: FeatureConfigService, val appConfig: AppForegroundChecker, val watchdog: Watchdog) {

    fun openStoreListing() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${appConfig.packageName}"))
        // Restricting the intent to the Play Store package opens the listing in that app.
        intent.`package` = "com.android.vending"
        // NEW_TASK is needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // No Play Store app installed: let any app handle the link
            intent.`package` = null
            context.startActivity(intent)
        }
    }

    fun sendSupportEmail(customerInfo: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/html"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The cast means featureService must be a ConfigoFeatureConfigService, or this throws
        // ClassCastException.
        val contactUsConfig = (featureService as ConfigoFeatureConfigService).loadFeatureConfig(ContactUsConfig) as ContactUsConfig
        val address = arrayOf(contactUsConfig.customerCareEmail)
        intent.putExtra(Intent.EXTRA_EMAIL, address)
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.contact_us))
        intent.putExtra(Intent.EXTRA_TEXT, customerInfo)
        val chooser = Intent.createChooser(intent, resources.getString(R.string.send_email))
        // The chooser needs its own NEW_TASK flag; the flag on the wrapped intent doesn't apply to
        // launching the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: Throwable) {
            watchdog.warning(e)
            context.startActivity(intent)
        }
    }
}
