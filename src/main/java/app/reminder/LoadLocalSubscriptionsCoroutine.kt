/*
 * Builds a query flow over the campaign_reminders table and collects its result into a set; any
 * exception is logged and an empty set is returned instead.
 */
package app.reminder

import app.compose6.ComponentHolder
import app.helpers.FlowQueries
import lambdas.QueryLambda
import nj.g0_2

suspend fun ComponentHolder.loadLocalSubscriptions(): Set<String> =
    runCatching {
        val query = FlowQueries.createFlow(database.d.db, false, arrayOf("campaign_reminders"), QueryLambda(26))
        g0_2.o(query).toSet()
    }.onFailure { e -> watchdog.error("Failed to get local reminder subscriptions", e) }.getOrElse { setOf() }
