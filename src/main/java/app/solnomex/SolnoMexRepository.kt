/*
 * Groups the collaborators that CampaignTabLoader reads: the campaign data source, dispatchers,
 * tab mapper, catalog block provider, experiments, the reminder ids source and channel, and the
 * watchdog used for error reports. graph is a constructor parameter only and is not stored as a
 * property.
 */
package app.solnomex

import app.reminder2.SessionState
import dispatchers.DispatcherProvider
import app.solnomex.campaigns.CategoryTabMapper
import app.solnomex.miravio.CampaignBlockProvider
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import graph.Graph
import notification.permission.ObserverAdapter

class SolnoMexRepository(
    val solnoMexDataSource: SolnoMexDataSourceImpl,
    val dispatcher: DispatcherProvider,
    val campaignTabs: CategoryTabMapper,
    val fetcher: CampaignBlockProvider,
    val experiments: ObserverAdapter,
    val flowRunner: SessionState,
    val reminderIdsChannel: ReminderIdsChannelImpl,
    graph: Graph,
    val watchdog: Watchdog
)
