/*
 * Merges the four button click streams into one event stream and passes each event to handleEvent
 * in arrival order; collect suspends until the calling coroutine is cancelled.
 */
package app.consent

import bindings.clicks
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@OptIn(FlowPreview::class)
internal suspend fun ConsentFragment.collectConsentStreams() {
    val streams = listOf<Flow<ConsentUiEvent>>(
        acceptAllButton.clicks().map { AcceptAllEvent },
        editPreferencesButton.clicks().map { SettingsEvent },
        closeButton.clicks().map { CloseEvent },
        denyAllButton.clicks().map { RejectAllEvent },
    )
    streams.asFlow()
        .flattenMerge(streams.size)
        .onEach { event -> handleEvent(event) }
        .collect()
}
