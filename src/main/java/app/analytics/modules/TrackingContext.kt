/*
 * Holds app info, a campaign preferences DAO and a coroutine scope together so they can be passed
 * as one value.
 */
package app.analytics.modules

import app.dispatch.AppInfo
import app.events.storage.CampaignPreferencesDao
import kotlinx.coroutines.CoroutineScope

class TrackingContext(
    val appInfo: AppInfo,
    val defaultEventDao: CampaignPreferencesDao,
    val coroutineScope: CoroutineScope
)
