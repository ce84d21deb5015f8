/*
 * Loads one category tab by starting the campaigns, reminder ids, catalog and experiments requests
 * in parallel inside a coroutine scope. It then maps the results into a tab through campaignTabs
 * and returns a flow that re-applies reminders each time reminderIdsChannel emits a set. The
 * catalog request receives the campaigns and reminder Deferreds themselves rather than awaited
 * values. Any failure other than cancellation is reported to the watchdog with the tab id and then
 * rethrown.
 */
package app.solnomex

import de.fenrorel.lounge.solnomex.data.model.SolnoMexExperiments
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import loyalty.catalog.domain.CategoryTab2

class CampaignTabLoader(private val repository: SolnoMexRepository, private val categoryTabId: String) {
    suspend fun load() = coroutineScope {
        try {
            val personalizedCampaignsResponse = async { repository.solnoMexDataSource.getPersonalizedCampaigns(false) }
            // Reminder ids are optional: any failure falls back to an empty list.
            val reminderIds = async {
                runCatching { withContext(repository.dispatcher.background) { repository.flowRunner.getReminderIds() } }.getOrDefault(emptyList())
            }
            val catalogEntriesList = async {
                // The Deferreds are passed unawaited, so the catalog loader can wait on campaigns
                // and reminder ids itself while they are still running.
                repository.fetcher.loadCatalog(CategoryTab2(categoryTabId, personalizedCampaignsResponse, reminderIds))
            }
            val experiments = async {
                coroutineScope {
                    val resizeThbExperiment = async { ResizeTHBExperimentLoader(repository.experiments).load() as Boolean }
                    val omnibusCompliance = async { CoroutineAwaiter(repository.experiments).await() as Boolean }
                    SolnoMexExperiments(resizeThbExperiment.await(), omnibusCompliance.await())
                }
            }
            val personalizedCampaigns = personalizedCampaignsResponse.await()
            val catalog = catalogEntriesList.await()
            val experimentsResult = experiments.await()
            val reminders = reminderIds.await()
            // requireNotNull turns a null mapping result into an IllegalArgumentException, which
            // the catch below logs and rethrows.
            val categoryTab = requireNotNull(
                repository.campaignTabs.mapCategoryTab(tabId = categoryTabId, element = personalizedCampaigns, solnoMexExperiments = experimentsResult,
                    categoryTabInsertions = catalog, remindersIds = reminders)
            )
            val reminderFlow = repository.reminderIdsChannel.observeIds(reminderIds.await().toSet())
            combine(flowOf(categoryTab), reminderFlow) { tab, reminderSet ->
                repository.campaignTabs.applyReminders(tab, reminderSet)
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown without logging, so a cancelled load is not reported as an
            // error.
            if (error !is CancellationException) {
                repository.watchdog.error("Error loading new solnomex", error, mapOf("categoryTab.id" to categoryTabId))
            }
            throw error
        }
    }
}
