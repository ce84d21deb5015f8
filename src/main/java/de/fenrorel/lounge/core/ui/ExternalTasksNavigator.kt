/*
 * Launches work outside the current screen: the store listing, the instant-app install prompt and
 * a bug-report email. The store and email launches start from the stored Context rather than an
 * activity, which is why those intents carry FLAG_ACTIVITY_NEW_TASK.
 */
package de.fenrorel.lounge.core.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.instantapps.InstantApps
import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.tracing.Watchdog
import zloungex.getIntent

class ExternalTasksNavigator(
    private val context: Context,
    private val appRuntimeConfig: AppRuntimeConfig,
    private val appInfoProvider: AppInfoProvider,
    private val linkService: LinkService,
    private val watchdog: Watchdog
) {

    fun goToGooglePlay() {
        Intent(Intent.ACTION_VIEW, Uri.parse(appInfoProvider.googlePlayLink)).also {
            // Android requires this flag when an activity is started from a Context that is not an
            // activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        }
    }

    fun showAppInstall(activity: Activity) {
        val uri = linkService.nativeBuilder(Source.Internal).home()
        // The prompt gets the native home link as its post-install intent, with request code 0 and
        // no referrer.
        InstantApps.showInstallPrompt(activity, uri.getIntent(), 0, null)
    }

    fun openFeedbackEmail(customerInfo: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/html"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(appRuntimeConfig.customerCareEmail))
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.settings_action_subject_report_bug))
            putExtra(Intent.EXTRA_TEXT, customerInfo)
        }
        val chooserIntent = Intent.createChooser(
            intent, context.getString(R.string.settings_title_select_email_app)
        )
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the chooser cannot start, the error is logged and the bare send intent is started
        // directly. A failure on that second start propagates to the caller.
        try {
            context.startActivity(chooserIntent)
        } catch (ex: Throwable) {
            watchdog.sendError(ex)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
