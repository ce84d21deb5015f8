/*
 * Returns the fetched campaign ids as a set, or an empty set when push is disabled.
 */
package app.reminder

import app.compose6.ComponentHolder

suspend fun ComponentHolder.checkRemindersEnabled(): Set<String> =
    if (pushFeatureChecker.isPushEnabled()) {
        appComponentHolder.fetchCampaignIds().toSet()
    } else setOf()
