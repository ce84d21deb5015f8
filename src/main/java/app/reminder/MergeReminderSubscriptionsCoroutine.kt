/*
 * Merges the remote and local reminder subscription ids, starting both loads concurrently in the
 * given scope, and first migrates the ids held only locally when push is enabled.
 */
package app.reminder

import app.compose6.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ComponentHolder.mergeReminderSubscriptions(scope: CoroutineScope): Set<String> {
    val remoteSubscriptionsPromise = scope.async { checkRemindersEnabled() }
    val localSubscriptionsPromise = scope.async { loadLocalSubscriptions() }

    if (pushFeatureChecker.isPushEnabled()) {
        val localSubscriptions = localSubscriptionsPromise.await()
        val notifyMeCampaignIds = remoteSubscriptionsPromise.await()
        // These are the ids stored locally but missing remotely; for example, local {a, b} and
        // remote {b} give {a}.
        val queue = localSubscriptions - notifyMeCampaignIds
        migrateNotifyMeBatch(queue)
    }

    val subscribedIds = remoteSubscriptionsPromise.await()
    return subscribedIds + localSubscriptionsPromise.await()
}
