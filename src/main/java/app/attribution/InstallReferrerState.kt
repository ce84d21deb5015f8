/*
 * Shares the referrer client with InstallReferrerHandler; it must be assigned before the setup
 * callback reads it.
 */
package app.attribution

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import de.fenrorel.lounge.tracing.watchdog.Watchdog

internal class InstallReferrerState(
    val context: Context,
    val watchdog: Watchdog,
) {
    lateinit var referrerClient: InstallReferrerClient
}
