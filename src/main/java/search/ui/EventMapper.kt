/*
 * Adapts one listener to several input shapes, chosen by a type code. Type 0 turns a text
 * suggestion into a query submit event marked as a suggested term. Type 1 converts nanoseconds to
 * milliseconds and returns whatever the listener returns. Types 2 to 4 wrap visibility payloads in
 * campaign events. Types 0 and 2 to 4 always return Unit. Any other code builds an
 * ObservedSnapshot with a fresh id.
 */
package search.ui

import app.campaign.CampaignBlockUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import campaigns.event.CampaignsVisible
import catalog.event.OpenCampaignsVisible
import catalog.event.UpcomingCampaignsVisible
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import kotlinx.collections.immutable.ImmutableList
import search.event.QuerySubmitEvent
import app.search.ui.TextSuggestionUiModel
import snapshots.IdSet
import snapshots.ObservedSnapshot
import snapshots.idLock
import snapshots.nextId

class EventMapper(val listener: (Any?) -> Any?, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val text = (p1 as TextSuggestionUiModel).text
                listener(QuerySubmitEvent(text, SearchSubmitSource.SUGGESTED_TERM))
                return Unit
            }
            1 -> {
                // nanoseconds to milliseconds
                val millis = (p1 as Number).toLong() / 1000000L
                return listener(millis)
            }
            2 -> {
                listener(OpenCampaignsVisible(p1 as Map<Int, CampaignBlockUiModel>))
                return Unit
            }
            3 -> {
                listener(UpcomingCampaignsVisible(p1 as Map<Int, UpcomingCampaignSolnoMexUiModel>))
                return Unit
            }
            4 -> {
                listener(CampaignsVisible(p1 as ImmutableList<*>))
                return Unit
            }
            else -> {
                val invalid = p1 as IdSet
                // The increment runs under idLock, so concurrent calls never receive the same id.
                // The value before the increment is used.
                val id = synchronized(idLock) { nextId++ }
                return ObservedSnapshot(id, invalid, listener)
            }
        }
    }
}
