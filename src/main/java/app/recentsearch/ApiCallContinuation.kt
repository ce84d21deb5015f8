package app.recentsearch

import app.compose6.ComponentHolder
import app.internal.SharedTaskHolder
import app.security.UiHelpers
import de.fenrorel.lounge.ccf.data.CrossCampaignApi
import de.fenrorel.lounge.ccf.data.model.TabbedCrossCampaignFilterWrapperResponse
import app.solnomex.RecommendationsSource
import app.solnomex.ResourceTitleLoader
import kotlinx.coroutines.withContext

/**
 * Runs one piece of suspend work; resumeCase picks it, and subject must have the type that case
 * casts to, or a ClassCastException is thrown. Cases 4, 5 and 6 are built here; the others wait in
 * ApiCallContinuationPending.
 */
class ApiCallContinuation(
    private val resumeCase: Int,
    private val subject: Any
) {
    // The case index selects which suspend work runs on the captured subject.
    suspend fun run(): Any? =
        when (resumeCase) {
            4 -> ComponentHolder.fetchItems(subject as ComponentHolder)
            5 -> {
                // Waits for the single callback of the tabbed-entries call and returns only its
                // tabs list.
                val tabs = (subject as SharedTaskHolder).first as CrossCampaignApi
                (UiHelpers.awaitSingleCallback(tabs.getTabbedEntries()) as TabbedCrossCampaignFilterWrapperResponse).tabs
            }
            6 -> {
                val holder = subject as RecommendationsSource
                withContext(holder.dispatcher.io) { ResourceTitleLoader(holder).load() }
            }
            else -> throw NoWhenBranchMatchedException()
        }
}
