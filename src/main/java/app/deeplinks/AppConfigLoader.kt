/*
 * Loads the app config through the redirect activity's config service without forcing a network
 * fetch.
 */
package app.deeplinks

import de.fenrorel.lounge.deeplinks.RedirectActivity

class AppConfigLoader(private val activity: RedirectActivity) {

    suspend fun load() = activity.appConfigService.load(forceNetwork = false)
}
