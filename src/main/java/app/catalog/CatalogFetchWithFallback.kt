/*
 * Returns the upcoming campaign for cacheKey from localSource, or the fallback campaign for the
 * same key when the first lookup is null; it is null only if both lookups are.
 */
package app.catalog

import app.helpers.AppRepository
import order.reminder.ReminderMetaData

class CatalogFetchWithFallback(
    private val localSource: AppRepository,
    private val cacheKey: String,
) {

    suspend operator fun invoke(): ReminderMetaData? {
        val currentCampaign = localSource.getUpcomingCampaign(cacheKey)
        return if (currentCampaign != null) currentCampaign else localSource.getFallbackCampaign(cacheKey)
    }
}
