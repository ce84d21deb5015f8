package app.ui2

import android.net.Uri
import app.di3.AppForegroundChecker
import de.fenrorel.lounge.links.DeeplinkParser

/** Whether the link's host is one of the shop's hosts (its country domains and the backend setting's, as DeeplinkParser lists them). */
fun Uri.isCountryUri(linkConfig: AppForegroundChecker): Boolean =
    DeeplinkParser(linkConfig).hosts.any { it.equals(host, ignoreCase = true) }
